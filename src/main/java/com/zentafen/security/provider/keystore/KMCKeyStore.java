/*
 * Serves keys without keeping any entries: engineGetKey wraps the alias bytes in a KMCPrivateKey
 * and ignores the password. All other operations are no-ops or report an empty store, so loading
 * and storing change nothing.
 */
package com.zentafen.security.provider.keystore;

import com.zentafen.security.provider.kmc.KMCPrivateKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;

/**
 * Key store backed by the KMC; only key lookup is supported, the alias
 * itself identifies the key.
 */
public class  KMCKeyStore extends KeyStoreSpi {
     /**
      * Returns null rather than an empty enumeration, so callers iterating aliases must guard
      * against it.
      */
     public Enumeration engineAliases(){
         return null;
     }
     /**
      * Reports false for every alias even though engineGetKey returns a key for any alias, so
      * membership tests cannot come before a key fetch.
      */
     public boolean engineContainsAlias(String alias){
         return false;
     }
     public void engineDeleteEntry(String alias) throws KeyStoreException{
         
     }
     public Certificate engineGetCertificate(String alias){
         return null;
     }
     public String engineGetCertificateAlias(Certificate cert){
         return null;
     }
     public Certificate[] engineGetCertificateChain(String alias){
         return null;
     }
     public Date engineGetCreationDate(String alias){
         return null;
     }
     /**
      * getBytes uses the platform default charset, so one alias can give different bytes on
      * differently configured hosts; a null alias throws NullPointerException.
      */
     public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException{
         return new KMCPrivateKey(alias.getBytes());
     }
     public boolean engineIsCertificateEntry(String alias){
         return false;
     }
     public boolean engineIsKeyEntry(String alias){
         return false;
     }
     public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException{
         
     }
     public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException{
         
     }
     public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException{
         
     }
     public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException{
         
     }
     public int engineSize(){
         return 0;
     }
     public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException{
     }
}
