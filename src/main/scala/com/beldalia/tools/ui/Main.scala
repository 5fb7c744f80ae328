/*
 * A Swing window that computes a Base64 HMAC, via HMAC.generateHmac, of a sender id joined to an
 * order reference, using a key typed by the user. The read-only data field is rebuilt only when
 * focus leaves the sender or order field. The Generate button hashes whatever that field last
 * received and shows the result.
 */
package com.beldalia.tools.ui

import scala.swing._
import scala.swing.event._

import com.beldalia.tools.crypt.HMAC

object Main extends SimpleSwingApplication {
  
  def top = new MainFrame {
    title = "HMAC Tools"

    private val pkField = new TextField(30) 
    private val senderIdField = new TextField(30)
    private val orderRefField = new TextField(30)
    private val dataField = new TextField(30) {
      editable = false
    }
    private val resultField = new TextField(30) {
      editable = false
    }
    private val generateButton = new Button("Generate")

    contents = new GridBagPanel {
      import GridBagPanel._

      // One Constraints object is reused for every cell, so any setting not reset carries forward,
      // such as ipadx 5 from row 2 and gridwidth 2 from row 5.
      val c = new Constraints

      c.gridx = 0
      c.gridy = 0
      c.weightx = 0.0
      c.fill = Fill.Horizontal
      layout(new Label("Hash key / Clé de cryptage / Codeersleutel", null, Alignment.Left)) = c
      c.gridx = 1
      c.gridy = 0
      c.weightx = 0.5
      c.fill = Fill.Horizontal
      layout(pkField) = c

      c.gridx = 0
      c.gridy = 1
      c.weightx = 0.0
      c.fill = Fill.Horizontal
      layout(new Label("Sender id / ID d'expédition / Verzend ID", null, Alignment.Left)) = c
      c.gridx = 1
      c.gridy = 1
      c.weightx = 0.5
      c.fill = Fill.Horizontal
      layout(senderIdField) = c

      c.gridx = 0
      c.gridy = 2
      c.weightx = 0.0
      c.ipadx = 5
      c.fill = Fill.Horizontal
      layout(new Label("Order reference", null, Alignment.Left)) = c
      c.gridx = 1
      c.gridy = 2
      c.weightx = 0.5
      c.fill = Fill.Horizontal
      layout(orderRefField) = c

      c.gridx = 0
      c.gridy = 3
      c.weightx = 0.0
      c.ipadx = 5
      c.fill = Fill.Horizontal
      layout(new Label("Resulting data to hash (sender id + order reference)", null, Alignment.Left)) = c
      c.gridx = 1
      c.gridy = 3
      c.weightx = 0.5
      c.fill = Fill.Horizontal
      layout(dataField) = c

      c.gridx = 0
      c.gridy = 4
      c.weightx = 0.0
      c.fill = Fill.Horizontal
      layout(new Label("HMAC", null, Alignment.Left)) = c
      c.gridx = 1
      c.gridy = 4
      c.weightx = 0.5
      c.fill = Fill.Horizontal
      layout(resultField) = c
      
      c.gridx = 0
      c.gridy = 5
      c.fill = Fill.Horizontal
      c.gridwidth = 2
      layout(generateButton) = c
      
       c.gridx = 0
      c.gridy = 6
      // An empty label with weighty 1 takes all spare height, which keeps rows 0 to 5 at the top.
      c.weighty = 1
      layout(new Label) = c
    }
    
    listenTo(generateButton)
    // Listening to the text fields is what delivers their FocusLost events to the reactions below.
    listenTo(senderIdField)
    listenTo(orderRefField)
    
    reactions += {
      case ButtonClicked(`generateButton`) => 
        // The hash reads dataField, so an edit whose field has not yet lost focus is not included.
        resultField.text = HMAC.generateHmac(pkField.text, dataField.text)
      case FocusLost(source, _, _) if source == senderIdField || source == orderRefField =>
        // Plain concatenation with no separator, so sender "S1" and order "42" give "S142".
        dataField.text = senderIdField.text + orderRefField.text
    }
    
  }
}
