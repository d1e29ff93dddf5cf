/*
 * An empty Activity subclass that declares no members and adds no behaviour of its own.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;

public class CommUnityActivity extends Activity {
}
