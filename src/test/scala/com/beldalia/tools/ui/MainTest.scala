package com.beldalia.tools.ui

import java.awt.event.FocusEvent

import scala.swing._

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class MainTest {

  // Types a key, a sender id and an order reference, leaves the order reference field and clicks
  // Generate, as a user of the window does; the HMAC is RFC 4231 test case 2 (HMAC-SHA-512) in Base64.
  @Test
  def leavingAFieldJoinsTheDataAndGenerateHashesIt(): Unit = Swing.onEDTWait {
    val frame = Main.top
    try {
      val panel = frame.contents.head.asInstanceOf[GridBagPanel]
      val Seq(pkField, senderIdField, orderRefField, dataField, resultField) =
        panel.contents.collect { case field: TextField => field }.toSeq
      val generateButton = panel.contents.collect { case button: Button => button }.head

      pkField.text = "Jefe"
      senderIdField.text = "what do ya "
      orderRefField.text = "want for nothing?"
      // AWT drops a FocusEvent sent to a field that never had focus, so the field's own listeners get it.
      val peer = orderRefField.peer
      peer.getFocusListeners.foreach(_.focusLost(new FocusEvent(peer, FocusEvent.FOCUS_LOST)))
      generateButton.peer.doClick()

      assertEquals("what do ya want for nothing?", dataField.text)
      assertEquals("Fkt6e/z4GeLjlfvnO1bgo4e9ZCIugx/WECcM1+olBVSXWL91wFqZSm0DT2X48Ob9yuqxo01Ka0tjbgcKOLznNw==",
        resultField.text)
    } finally frame.dispose()
  }
}
