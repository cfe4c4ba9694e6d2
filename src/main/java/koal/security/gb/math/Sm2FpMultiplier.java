package koal.security.gb.math;

import koal.security.ec.math.FpNafMultiplier;

/**
 * SM2曲线上的点乘. FpNafMultiplier的运算对任意a的Fp曲线成立, SM2曲线直接沿用.
 */
public class Sm2FpMultiplier extends FpNafMultiplier {
}
