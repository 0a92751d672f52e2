/*
 * A text view used as a log: each log call appends its text and a newline.
 */
package com.telrolia.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TelroliaDebugLog extends TextView
{
	public TelroliaDebugLog(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void log(String line)
	{
		append(line + "\n");
	}
}
