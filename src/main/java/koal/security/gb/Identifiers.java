/*
 * Holds the object identifiers for the national algorithm tree and a second tree under id_cn, as
 * public static ObjectIdentifier constants. Each constant is created with only a name string, and
 * the static block then gives it its value, mostly by setValue(parent, arc) from an identifier set
 * earlier in the block. Class initialization therefore has to run before any constant carries a
 * value, which touch() or any field access forces. Other code reads these constants, for example
 * to look up SM2 curve parameters.
 */
package koal.security.gb;

import com.zentafen.security.asn1.ObjectIdentifier;

public class Identifiers {

    /**
     * Root of the tree: the static block sets it from the literal "1.2" with no parent, and every
     * other constant here is set from it through a chain of parents.
     */
    public static final ObjectIdentifier id_org = new ObjectIdentifier("id_org");

    //中国标准化组织(iso)分配的国家码
    public static final ObjectIdentifier id_cn = new ObjectIdentifier("id_cn");

    //国密局的标识
    public static final ObjectIdentifier id_cn_gmj = new ObjectIdentifier("id_cn_gmj");

    //算法,在国密局下
    public static final ObjectIdentifier id_cn_gmj_algo = new ObjectIdentifier("id_cn_gmj_algo");
    /**
     * Sibling of id_cn_gmj_algo under id_cn_gmj (arc 1000); id_cn_gmj_pm_ecc (8), id_cn_gmj_pm_md
     * (7) and id_cn_gmj_pm_ecc_md (11) are set from it.
     */
    public static final ObjectIdentifier id_cn_gmj_pm = new ObjectIdentifier("id_cn_gmj_pm");

    /**
     * 反转加密算法
     */
    public static final ObjectIdentifier id_cn_gmj_algo_fz = new ObjectIdentifier("id_cn_gmj_algo_fz");
    /**
     * Alias, not a new identifier: both fields refer to the same object, so whatever value
     * id_cn_gmj_algo_fz holds (arc 100) is also what this name returns.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_fz_null = id_cn_gmj_algo_fz;

    /**
     * SM6加密算法（对称非分组）
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm6 = new ObjectIdentifier("id_cn_gmj_algo_sm6");


    /**
     * SM1加密算法(对称分组，硬件)
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm1 = new ObjectIdentifier("id_cn_gmj_algo_sm1");

    /**
     * SSF33加密算法(对称分组，硬件)
     */
    public static final ObjectIdentifier id_cn_gmj_algo_ssf33 = new ObjectIdentifier("id_cn_gmj_algo_ssf33");
    /**
     * SM4 parent under algo (arc 104); the ECB and CBC modes hang below it as arcs 1 and 2, not as
     * siblings under algo.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm4 = new ObjectIdentifier("id_cn_gmj_algo_sm4");
    public static final ObjectIdentifier id_cn_gmj_algo_sm4_ecb = new ObjectIdentifier("id_cn_gmj_algo_sm4_ecb");
    public static final ObjectIdentifier id_cn_gmj_algo_sm4_cbc = new ObjectIdentifier("id_cn_gmj_algo_sm4_cbc");
    /**
     * SM7加密算法（对称分组）
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm7 = new ObjectIdentifier("id_cn_gmj_algo_sm7");
    /**
     * SM8加密算法（对称分组）
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm8 = new ObjectIdentifier("id_cn_gmj_algo_sm8");
    /**
     * Arc 200 under algo, next to SM5 at 201.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_xl = new ObjectIdentifier("id_cn_gmj_algo_xl");
    public static final ObjectIdentifier id_cn_gmj_algo_sm5 = new ObjectIdentifier("id_cn_gmj_algo_sm5");
    public static final ObjectIdentifier id_cn_gmj_algo_pubkey = new ObjectIdentifier("id_cn_gmj_algo_pubkey");
    /**
     * SM2 at arc 301 under algo; its sign, dh and enc children are arcs 1, 2 and 3 below it, which
     * SM2Engine uses for curve lookup through this constant.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm2 = new ObjectIdentifier("id_cn_gmj_algo_sm2");
    /**
     * Set directly under algo with arc 370, not under id_cn_gmj_algo_sm2, so it is not one of
     * SM2's children.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_test = new ObjectIdentifier("id_cn_gmj_algo_sm2_test");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_sign = new ObjectIdentifier("id_cn_gmj_algo_sm2_sign");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_dh = new ObjectIdentifier("id_cn_gmj_algo_sm2_dh");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_enc = new ObjectIdentifier("id_cn_gmj_algo_sm2_enc");
    /**
     * SM9 at arc 302 follows the same sign/dh/enc = 1/2/3 pattern as SM2.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm9 = new ObjectIdentifier("id_cn_gmj_algo_sm9");
    public static final ObjectIdentifier id_cn_gmj_algo_sm9_sign = new ObjectIdentifier("id_cn_gmj_algo_sm9_sign");
    public static final ObjectIdentifier id_cn_gmj_algo_sm9_dh = new ObjectIdentifier("id_cn_gmj_algo_sm9_dh");
    public static final ObjectIdentifier id_cn_gmj_algo_sm9_enc = new ObjectIdentifier("id_cn_gmj_algo_sm9_enc");

    /**
     * RSA at arc 310 under algo; the RSA-with-digest combinations are separate entries at 504 to
     * 506.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_rsa = new ObjectIdentifier("id_cn_gmj_algo_rsa");
    public static final ObjectIdentifier id_cn_gmj_pm_ecc = new ObjectIdentifier("id_cn_gmj_pm_ecc");

    /**
     * 摘要算法
     */
    public static final ObjectIdentifier id_cn_gmj_algo_md = new ObjectIdentifier("id_cn_gmj_algo_md");
    /**
     * Digests use the same layout: sm3 401, sha1 410, sha256 411 under algo, each with no_key as
     * arc 1 and key as arc 2.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm3 = new ObjectIdentifier("id_cn_gmj_algo_sm3");
    public static final ObjectIdentifier id_cn_gmj_algo_sm3_no_key = new ObjectIdentifier("id_cn_gmj_algo_sm3_no_key");
    public static final ObjectIdentifier id_cn_gmj_algo_sm3_key = new ObjectIdentifier("id_cn_gmj_algo_sm3_key");
    /**
     * Sha1摘要算法
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sha1 = new ObjectIdentifier("id_cn_gmj_algo_sha1");
    public static final ObjectIdentifier id_cn_gmj_algo_sha1_no_key = new ObjectIdentifier("id_cn_gmj_algo_sha1_no_key");
    public static final ObjectIdentifier id_cn_gmj_algo_sha1_key = new ObjectIdentifier("id_cn_gmj_algo_sha1_key");
    /**
     * Sha256摘要算法
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sha256 = new ObjectIdentifier("id_cn_gmj_algo_sha256");
    public static final ObjectIdentifier id_cn_gmj_algo_sha256_no_key = new ObjectIdentifier("id_cn_gmj_algo_sha256_no_key");
    public static final ObjectIdentifier id_cn_gmj_algo_sha256_key = new ObjectIdentifier("id_cn_gmj_algo_sha256_key");
    public static final ObjectIdentifier id_cn_gmj_pm_md = new ObjectIdentifier("id_cn_gmj_pm_md");

    /**
     * 组合算法
     */
    public static final ObjectIdentifier id_cn_gmj_algo_zhyx = new ObjectIdentifier("id_cn_gmj_algo_zhyx");

    /**
     * 先摘要再签名的算法
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_sm3 = new ObjectIdentifier("id_cn_gmj_algo_sm2_sm3");
    /**
     * The SM2-with-digest combinations are 501 to 503 directly under algo, beside the zhyx entry
     * at 500, and are not children of SM2 or of the digests.
     */
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_sha1 = new ObjectIdentifier("id_cn_gmj_algo_sm2_sha1");
    public static final ObjectIdentifier id_cn_gmj_algo_sm2_sha256 = new ObjectIdentifier("id_cn_gmj_algo_sm2_sha256");

    public static final ObjectIdentifier id_cn_gmj_algo_rsa_sm3 = new ObjectIdentifier("id_cn_gmj_algo_rsa_sm3");
    public static final ObjectIdentifier id_cn_gmj_algo_rsa_sha1 = new ObjectIdentifier("id_cn_gmj_algo_rsa_sha1");
    public static final ObjectIdentifier id_cn_gmj_algo_rsa_sha256 = new ObjectIdentifier("id_cn_gmj_algo_rsa_sha256");
    public static final ObjectIdentifier id_cn_gmj_pm_ecc_md = new ObjectIdentifier("id_cn_gmj_pm_ecc_md");
    /**
     * Set from id_cn_gmj with the two-arc string "4.3" in a single call rather than through an
     * intermediate constant.
     */
    public static final ObjectIdentifier id_cn_gmj_ca_code = new ObjectIdentifier("id_cn_gmj_ca_code");


    /**
     * Second tree, set from id_cn with arc 11235 and not from id_cn_gmj, so nothing below it
     * shares the algo or pm branches.
     */
    public static final ObjectIdentifier id_bwips = new ObjectIdentifier("id_bwips");
    //密码相关
    public static final ObjectIdentifier id_bwips_crypto = new ObjectIdentifier("id_bwips_crypto");
    //密码.椭圆曲线
    public static final ObjectIdentifier id_bwips_crypto_ecc = new ObjectIdentifier("id_bwips_crypto_ecc");
    //密码.椭圆曲线.sha256WithEcdsa
    public static final ObjectIdentifier id_bwips_crypto_ecc_sha256WithEcdsa = new ObjectIdentifier("id_bwips_crypto_ecc_sha256WithEcdsa");
    //密码.椭圆曲线.曲线
    public static final ObjectIdentifier id_bwips_crypto_ecc_curve = new ObjectIdentifier("id_bwips_crypto_curve");
    //密码.椭圆曲线.曲线.曲线
    public static final ObjectIdentifier id_bwips_crypto_ecc_curve_curve = new ObjectIdentifier("id_bwips_crypto_curve_curve");

    static {
        // Every setValue(parent, arc) call in this block comes after the call that set that
        // parent, e.g. id_cn before id_cn_gmj before id_cn_gmj_algo; new entries should keep that
        // order.
        id_org.setValue("1.2");
        id_cn.setValue(id_org, "156");
        id_cn_gmj.setValue(id_cn, "10197");

        // Traced example: id_cn_gmj_algo_sm4_cbc takes arc 2 from sm4, sm4 takes 104 from algo,
        // algo takes 1 from gmj, gmj takes 10197 from id_cn, id_cn takes 156 from id_org's "1.2".
        id_cn_gmj_algo.setValue(id_cn_gmj, "1");
        id_cn_gmj_pm.setValue(id_cn_gmj, "1000");

        //反转加密算法
        id_cn_gmj_algo_fz.setValue(id_cn_gmj_algo, "100");
        //SM6加密算法（对称非分组）
        id_cn_gmj_algo_sm6.setValue(id_cn_gmj_algo, "101");
        //SM1加密算法（对称分组，硬件）
        id_cn_gmj_algo_sm1.setValue(id_cn_gmj_algo, "102");
        //SSF33加密算法（对称分组，硬件）
        id_cn_gmj_algo_ssf33.setValue(id_cn_gmj_algo, "103");
        //SM4加密算法（对称分组）,总算法
        id_cn_gmj_algo_sm4.setValue(id_cn_gmj_algo, "104");
        //SM4-ecb加密算法（对称分组）
        id_cn_gmj_algo_sm4_ecb.setValue(id_cn_gmj_algo_sm4, "1");
        //SM4-cbc加密算法（对称分组）
        id_cn_gmj_algo_sm4_cbc.setValue(id_cn_gmj_algo_sm4, "2");
        //SM7加密算法（对称分组）
        id_cn_gmj_algo_sm7.setValue(id_cn_gmj_algo, "105");
        //SM8加密算法（对称分组）
        id_cn_gmj_algo_sm8.setValue(id_cn_gmj_algo, "106");
        id_cn_gmj_algo_xl.setValue(id_cn_gmj_algo, "200");
        //SM5加密算法
        id_cn_gmj_algo_sm5.setValue(id_cn_gmj_algo, "201");
        //公钥算法
        id_cn_gmj_algo_pubkey.setValue(id_cn_gmj_algo, "300");
        //SM2加密算法
        id_cn_gmj_algo_sm2.setValue(id_cn_gmj_algo, "301");
        //SM2测试加密算法
        id_cn_gmj_algo_sm2_test.setValue(id_cn_gmj_algo, "370");

        id_cn_gmj_algo_sm2_sign.setValue(id_cn_gmj_algo_sm2, "1");
        id_cn_gmj_algo_sm2_dh.setValue(id_cn_gmj_algo_sm2, "2");
        id_cn_gmj_algo_sm2_enc.setValue(id_cn_gmj_algo_sm2, "3");

        id_cn_gmj_algo_sm9.setValue(id_cn_gmj_algo, "302");
        id_cn_gmj_algo_sm9_sign.setValue(id_cn_gmj_algo_sm9, "1");
        id_cn_gmj_algo_sm9_dh.setValue(id_cn_gmj_algo_sm9, "2");
        id_cn_gmj_algo_sm9_enc.setValue(id_cn_gmj_algo_sm9, "3");

        //RSA算法
        id_cn_gmj_algo_rsa.setValue(id_cn_gmj_algo, "310");
        // Set twice in a row: first from id_cn_gmj_pm with arc 8, then from
        // OldIdentifiers.id_cn_gmj_pm_ecc; reading that field also starts OldIdentifiers' own
        // class initialization at this point.
        id_cn_gmj_pm_ecc.setValue(id_cn_gmj_pm, "8");
        id_cn_gmj_pm_ecc.setValue(OldIdentifiers.id_cn_gmj_pm_ecc);

        id_cn_gmj_algo_md.setValue(id_cn_gmj_algo, "400");
        id_cn_gmj_algo_sm3.setValue(id_cn_gmj_algo, "401");
        id_cn_gmj_algo_sm3_no_key.setValue(id_cn_gmj_algo_sm3, "1");
        id_cn_gmj_algo_sm3_key.setValue(id_cn_gmj_algo_sm3, "2");

        id_cn_gmj_algo_sha1.setValue(id_cn_gmj_algo, "410");
        id_cn_gmj_algo_sha1_no_key.setValue(id_cn_gmj_algo_sha1, "1");
        id_cn_gmj_algo_sha1_key.setValue(id_cn_gmj_algo_sha1, "2");

        id_cn_gmj_algo_sha256.setValue(id_cn_gmj_algo, "411");
        id_cn_gmj_algo_sha256_no_key.setValue(id_cn_gmj_algo_sha256, "1");
        id_cn_gmj_algo_sha256_key.setValue(id_cn_gmj_algo_sha256, "2");

        id_cn_gmj_pm_md.setValue(id_cn_gmj_pm, "7");

        id_cn_gmj_algo_zhyx.setValue(id_cn_gmj_algo, "500");
        id_cn_gmj_algo_sm2_sm3.setValue(id_cn_gmj_algo, "501");
        id_cn_gmj_algo_sm2_sha1.setValue(id_cn_gmj_algo, "502");
        id_cn_gmj_algo_sm2_sha256.setValue(id_cn_gmj_algo, "503");

        id_cn_gmj_algo_rsa_sm3.setValue(id_cn_gmj_algo, "504");
        id_cn_gmj_algo_rsa_sha1.setValue(id_cn_gmj_algo, "505");
        id_cn_gmj_algo_rsa_sha256.setValue(id_cn_gmj_algo, "506");
        id_cn_gmj_pm_ecc_md.setValue(id_cn_gmj_pm, "11");
        // Composite string goes through the same two-argument setValue as single arcs.
        id_cn_gmj_ca_code.setValue(id_cn_gmj, "4.3");

        // Parent is id_cn, matching the separate tree declared above; crypto, ecc and curve
        // entries below are each arc 1 or 2 of the previous one.
        id_bwips.setValue(id_cn, "11235");
        //密码相关
        id_bwips_crypto.setValue(id_bwips, "1");
        //密码.椭圆曲线
        id_bwips_crypto_ecc.setValue(id_bwips_crypto, "1");
        //密码.椭圆曲线.sha256WithEcdsa
        id_bwips_crypto_ecc_sha256WithEcdsa.setValue(id_bwips_crypto_ecc, "1");
        //密码.椭圆曲线.曲线
        id_bwips_crypto_ecc_curve.setValue(id_bwips_crypto_ecc, "2");
        //密码.椭圆曲线.曲线.曲线
        id_bwips_crypto_ecc_curve_curve.setValue(id_bwips_crypto_ecc_curve, "1");
    }

    /**
     * Empty on purpose in effect: calling a static method initializes the class, so the static
     * block has run and every constant has its value once touch() returns.
     */
    public static void touch() {
    }

}
