// Stand-in for MMKV's com.tencent.mmkv.MMKVLogLevel. The real MMKV library ships only
// Android native code (libmmkv.so), so it cannot run on a plain JVM or under Robolectric;
// this enum carries only the levels the project passes to MMKV.setLogLevel.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelInfo,
    LevelNone
}
