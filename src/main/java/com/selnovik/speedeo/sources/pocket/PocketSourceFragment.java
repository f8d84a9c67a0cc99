/*
 * Screen that lists the user's Pocket articles and announces taps on them. onAttach gets the
 * controller injected from the application, and onCreateView binds the views, shows the progress
 * bar and passes the fragment to the controller as its display. The controller later calls
 * displayUpdates or displayFailure, which hide the bar and then either fill the list or show an
 * alert.
 */
package com.selnovik.speedeo.sources.pocket;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selnovik.speedeo.R;
import com.selnovik.speedeo.SpeedeoApplication;
import com.selnovik.speedeo.events.ArticleClickedEvent;
import com.selnovik.speedeo.model.Article;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the Pocket article list. A progress bar stays visible until the controller delivers
 * results or a failure.
 */
public class PocketSourceFragment extends Fragment implements PocketSourceDisplay {
    @InjectView(R.id.pocket_source_list) ListView pocketSourceList;
    @InjectView(R.id.pocket_source_progress) ProgressBar pocketSourceProgressBar;
    @Inject PocketSourceController pocketSourceController;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((SpeedeoApplication) activity.getApplication()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading_pocket, container, false);
        // Views must be bound before the controller starts loading, because both display callbacks
        // use pocketSourceList and pocketSourceProgressBar.
        ButterKnife.inject(this, view);
        pocketSourceProgressBar.setVisibility(View.VISIBLE);
        pocketSourceController.onCreateView(this);
        return view;
    }

    @Override
    public void displayUpdates(List<Article> articles) {
        pocketSourceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's Article supplies its given_url and its shown title, which is
                // also the given_url when the item had no resolved title, to listeners on the
                // default EventBus.
                EventBus.getDefault().post(new ArticleClickedEvent(((Article)parent.getItemAtPosition(position)).getGiven_url(),
                        ((Article)parent.getItemAtPosition(position)).getResolved_title()));
            }
        });
        pocketSourceProgressBar.setVisibility(View.GONE);
        // A new adapter replaces any earlier one, so a second load shows only the latest list.
        pocketSourceList.setAdapter(new PocketSourceAdapter(getActivity(),articles));

    }
    @Override
    public void displayFailure() {
        pocketSourceProgressBar.setVisibility(View.GONE);
        // A failure can arrive after the user has left the list.
        if (isAdded()) {
            Crouton.makeText(getActivity(), R.string.pocket_list_failed, Style.ALERT).show();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The title is set on every resume rather than once, so it comes back when this screen
        // returns to the foreground.
        getActivity().setTitle(R.string.title_section7);
    }
}
