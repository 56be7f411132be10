/*
 * Declares the app-wide object graph: the listed modules supply Picasso, APIClient, preferences,
 * fonts and the database manager through getters, while the inject methods fill fields of base
 * activities, fragments, repositories and holders.
 */
package com.alrinia.dagger2;

import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.db.DatabaseManager;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.data.retrofit.APIClient;
import com.alrinia.global.FontManager;
import com.alrinia.global.SharedPreferences;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.squareup.picasso.Picasso;

import dagger.Component;

@ApplicationScope
@Component(modules = {APIClientModule.class, PicassoModule.class, PreferencesModule.class, FontModule.class, DatabaseModule.class})
public interface ApplicationComponent{
    Picasso getPicasso();

    APIClient getAPIClient();

    SharedPreferences getPreferences();

    FontManager getFont();

    DatabaseManager getDataBaseManager();

    // Each inject overload works on the parameter's declared type, so only members declared on
    // that base class are filled.
    void inject(BaseFragment mBaseFragment);

    void inject(BaseActivity mBaseActivity);

    void inject(BaseRepository mBaseModel);

    void inject(BaseHolder mBaseHolder);
}
