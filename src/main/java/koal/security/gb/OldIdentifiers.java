/*
 * Declares object identifiers for the old arc and fills in their values in a static block,
 * building each one from its parent. The block runs when the class is first used. Each parent must
 * get its value before its children, as the order here does.
 */
package koal.security.gb;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * 旧国密局标识(1.2.156.197)下的SM2相关OID, 与Identifiers同一布局.
 * 静态块不得引用Identifiers: Identifiers的静态块会读取本类.
 */
public class OldIdentifiers {

    //旧国密局的标识
    private static final ObjectIdentifier id_cn_gmj = new ObjectIdentifier("id_cn_gmj");
    private static final ObjectIdentifier id_cn_gmj_algo = new ObjectIdentifier("id_cn_gmj_algo");
    private static final ObjectIdentifier id_cn_gmj_pm = new ObjectIdentifier("id_cn_gmj_pm");

    public static final ObjectIdentifier id_cn_gmj_algo_sm2 = new ObjectIdentifier("id_cn_gmj_algo_sm2");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_test = new ObjectIdentifier("id_cn_gmj_algo_sm2_test");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_sign = new ObjectIdentifier("id_cn_gmj_algo_sm2_sign");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_enc = new ObjectIdentifier("id_cn_gmj_algo_sm2_enc");
    public static final ObjectIdentifier id_cn_gmj_pm_ecc = new ObjectIdentifier("id_cn_gmj_pm_ecc");

    static {
        id_cn_gmj.setValue("1.2.156.197");
        id_cn_gmj_algo.setValue(id_cn_gmj, "1");
        id_cn_gmj_pm.setValue(id_cn_gmj, "1000");

        //SM2加密算法
        id_cn_gmj_algo_sm2.setValue(id_cn_gmj_algo, "301");
        //SM2测试加密算法
        id_cn_gmj_algo_sm2_test.setValue(id_cn_gmj_algo, "370");
        // The sign and encryption identifiers are set from the SM2 identifier, not from the
        // algorithm arc, so SM2 must have its value first. The test identifier derives from the
        // algorithm arc directly.
        id_cn_gmj_algo_sm2_sign.setValue(id_cn_gmj_algo_sm2, "1");
        id_cn_gmj_algo_sm2_enc.setValue(id_cn_gmj_algo_sm2, "3");

        id_cn_gmj_pm_ecc.setValue(id_cn_gmj_pm, "8");
    }

}
