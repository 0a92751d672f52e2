/*
 * Hides the About entry in the shared main screen menu by looking up menu_about and making it
 * invisible, leaving the item in the menu itself.
 */
package com.telrolia.aquatika_new.activity;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.annotations.EActivity;
import com.telrolia.aquatika_new.R;
import com.telrolia.framework.activity.MainScreenActivity;

@EActivity()
public class AquatikaMainScreenActivity extends MainScreenActivity
{
	
	@Override
    protected void customizeMenu(Menu menu)
    {
    	 MenuItem item = menu.findItem(R.id.menu_about);
         item.setVisible(false);
    }
}
