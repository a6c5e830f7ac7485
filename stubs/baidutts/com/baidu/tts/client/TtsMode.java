/* Stand-in for the Baidu TTS SDK (com.baidu.tts.client), written for this app: the engine mode the
   app asks for (online and offline voices mixed). */
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
