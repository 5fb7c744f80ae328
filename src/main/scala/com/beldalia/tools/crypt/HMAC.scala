package com.beldalia.tools.crypt

import org.bouncycastle.util.encoders.Base64
import javax.crypto._
import spec.SecretKeySpec

object HMAC {
  
  // Encodes the byte array into base64 string
  // Le tableau d'octets (byte array) est encode en base 64.
  def generateHmac(key: String, data: String): String =  {
    // The platform default charset turns the key into bytes, so non-ASCII keys may differ between
    // machines; an empty key throws.
    val spec = new SecretKeySpec(key.getBytes(), "HmacSHA512");
    
    val mac = Mac.getInstance("HmacSHA512");
    mac.init(spec);
    
    // A 64-byte SHA-512 tag encodes to 88 base64 characters ending in "==".
    new String(Base64.encode(mac.doFinal(data.getBytes())));
  }
 
  // Encode key as a base64 string
  // Le tableau d'octets (byte array) est encode en base 64.
  def generateKey: String = {
    val keyGen = KeyGenerator.getInstance("HmacSHA512");
    val secretKey: SecretKey = keyGen.generateKey();
    
    new String(Base64.encode(secretKey.getEncoded()));
  }

  // Validate an HMAC against a key (string) and some data (string)
  def validateHmac(hmac: String, key: String, data: String): Boolean = {
    val validationHmac = generateHmac(key, data);
    hmac == validationHmac
  }
}
