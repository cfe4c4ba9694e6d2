package koal.security.ec.KeyDerivationFunction;

/**
 * base interface for general purpose Key Derivation Functions KDFs.
 */
public interface DerivationFunction
{
    
}
