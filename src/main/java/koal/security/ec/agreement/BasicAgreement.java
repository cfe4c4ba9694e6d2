package koal.security.ec.agreement;

/**
 * Interface for simple Diffie-Hellman key agreement.
 */
public interface BasicAgreement
{
    
}
