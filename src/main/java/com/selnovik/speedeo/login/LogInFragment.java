/*
 * Shows one button that logs the user into Pocket or out of it, choosing by whether
 * PocketSessionStore holds a saved session. Dependencies arrive in onAttach and views are bound in
 * onCreateView, so the click handler can use both. The label is set when the view is built and
 * again on logout; this class does not change it on login.
 */
package com.selnovik.speedeo.login;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.selnovik.speedeo.R;
import com.selnovik.speedeo.SpeedeoApplication;
import com.selnovik.speedeo.login.pocket.PocketSession;
import com.selnovik.speedeo.login.pocket.PocketSessionStore;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import javax.inject.Inject;

public class LogInFragment extends Fragment  {
    @InjectView(R.id.pocket_integrate)
    Button pocketIntegrate;

    @Inject LogInController logInController;
    @Inject PocketSessionStore pocketSessionStore;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((SpeedeoApplication) activity.getApplication()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log_in, container, false);
        ButterKnife.inject(this,view);

        // A session counts only when both username and token are stored, so a half-saved one shows
        // the login label.
        PocketSession pocketSession = pocketSessionStore.getPocketSession();
        if (pocketSession!=null){
            pocketIntegrate.setText(R.string.pocket_logout);
        }else {
            pocketIntegrate.setText(R.string.pocket_login);
        }

        return view;
    }

    @OnClick(R.id.pocket_integrate) void onPocketIntegrateClicked(){
        // Re-reads the store on every click instead of trusting the label, so the action follows
        // the saved state.
        if (pocketSessionStore.getPocketSession()!=null){
            logInController.onPocketLogOutClicked();
            pocketIntegrate.setText(R.string.pocket_login);
            Crouton.makeText(getActivity(),R.string.logged_out, Style.INFO).show();
        }else{
            logInController.onPocketLogInClicked();
        }

    }


}
