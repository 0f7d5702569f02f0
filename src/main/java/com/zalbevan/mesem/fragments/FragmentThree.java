/*
 * Builds a menu screen from two parallel arrays, one of labels and one of icons, shown in a
 * ListView through CustomAndroidListViewAdapter. A tap is dispatched by row position. The first
 * three rows open UserActivity, AboutActivity and HelpActivity. The fourth finishes the host
 * activity and logs the user out through SessionManager.
 */
package com.zalbevan.mesem.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbevan.mesem.AboutActivity;
import com.zalbevan.mesem.HelpActivity;
import com.zalbevan.mesem.R;
import com.zalbevan.mesem.UserActivity;
import com.zalbevan.mesem.adapter.CustomAndroidListViewAdapter;
import com.zalbevan.mesem.helper.SessionManager;

public class FragmentThree extends Fragment {

    /**
     * Set only when the last menu row is tapped, and created fresh on each such tap.
     */
    SessionManager session;


    // Declare Variable
    String[] MENU_TEXT = {"Profile", "Tentang Kami", "Bantuan", "Keluar" };

    /**
     * Must keep the same length and order as MENU_TEXT.
     */
    Integer[] MENU_IMAGE = {R.drawable.ic_user,
            R.drawable.ic_info, R.drawable.ic_question, R.drawable.ic_logout};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_three, container, false);

        // Fill the menu list from the text and icon arrays
        final ListView listView = mainView.findViewById(R.id.lvsmenu2);
        CustomAndroidListViewAdapter adapter = new CustomAndroidListViewAdapter(getActivity(), MENU_IMAGE, MENU_TEXT);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0,
                                            View arg1, int position, long arg3) {

                        // The checks are separate ifs, but positions are distinct, so at most one
                        // branch runs; a position above 3 does nothing.
                        if(position == 0){
                            Intent userIntent = new Intent(getActivity(), UserActivity.class);
                            getActivity().startActivity(userIntent);
                        }

                        if(position == 1){
                            Intent userIntent = new Intent(getActivity(), AboutActivity.class);
                            getActivity().startActivity(userIntent);
                        }if(position == 2){
                            Intent userIntent = new Intent(getActivity(), HelpActivity.class);
                            getActivity().startActivity(userIntent);

                        }
                        if(position == 3){
                            // The host activity is finished before the logout call, which uses the
                            // fragment's context.
                            getActivity().finish();
                            session = new SessionManager(getContext());
                            session.logoutUser();

                        }


                    }

                }

        );





        return mainView;

    }

}
