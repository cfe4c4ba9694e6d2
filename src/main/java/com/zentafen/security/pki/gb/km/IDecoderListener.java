/*
 * A callback with one method that receives an integer message type.
 */
package com.zentafen.security.pki.gb.km;

public interface IDecoderListener {
    public void setGbKMMsgType(int MsgType);
}
