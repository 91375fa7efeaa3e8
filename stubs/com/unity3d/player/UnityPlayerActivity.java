// Stand-in for Unity's player activity (the engine is not rebuilt): a plain Activity that the game
// activity extends.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
