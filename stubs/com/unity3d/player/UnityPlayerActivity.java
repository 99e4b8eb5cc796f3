// Stand-in for Unity's UnityPlayerActivity, which a Unity project brings: a plain Activity, so that
// the plug-in compiles and runs under Robolectric. It is left out of the plug-in's jar.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's, it starts no Unity player.
 */
public class UnityPlayerActivity extends Activity {
}
