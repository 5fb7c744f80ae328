/*
 * Tests HMAC: generateHmac must reproduce a published vector, validateHmac must reject a changed
 * message or key, and generateKey must give distinct 64-byte Base64 keys that sign and validate.
 */
package com.beldalia.tools.crypt

import org.bouncycastle.util.encoders.Base64
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class HMACTest {

  // RFC 4231 test case 2, HMAC-SHA-512, in Base64
  private val rfc4231Case2 =
    "Fkt6e/z4GeLjlfvnO1bgo4e9ZCIugx/WECcM1+olBVSXWL91wFqZSm0DT2X48Ob9yuqxo01Ka0tjbgcKOLznNw=="

  @Test
  def generateHmacGivesTheKnownVectorAndValidateHmacChecksKeyAndData(): Unit = {
    assertEquals(rfc4231Case2, HMAC.generateHmac("Jefe", "what do ya want for nothing?"))
    assertTrue(HMAC.validateHmac(rfc4231Case2, "Jefe", "what do ya want for nothing?"))
    // Changing one word of the data, or one letter of the key below, must make validation fail.
    assertFalse(HMAC.validateHmac(rfc4231Case2, "Jefe", "what do ya want for something?"))
    assertFalse(HMAC.validateHmac(rfc4231Case2, "Jeff", "what do ya want for nothing?"))
  }

  @Test
  def generateKeyGivesFreshSixtyFourByteKeysThatSignAndValidate(): Unit = {
    val key = HMAC.generateKey
    assertEquals(64, Base64.decode(key).length)
    // A second call must return a different key.
    assertNotEquals(key, HMAC.generateKey)
    val hmac = HMAC.generateHmac(key, "order 42")
    assertTrue(HMAC.validateHmac(hmac, key, "order 42"))
  }
}
