package com.dravitix.wifipasswordrecovery.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitix.wifipasswordrecovery.R;

/**
 * One intro page: the drawable named by image, a title and a text.
 */
public class StepOne extends Fragment {

    public static StepOne newInstance(String image, String content, String title) {
        StepOne fragment = new StepOne();
        Bundle args = new Bundle();
        args.putString("image", image);
        args.putString("content", content);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step, container, false);
        Bundle args = getArguments();
        int rsid = getResources().getIdentifier(args.getString("image"), "drawable", getActivity().getPackageName());
        ((ImageView) view.findViewById(R.id.img_step)).setImageResource(rsid);
        ((TextView) view.findViewById(R.id.txt_step_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.txt_step_content)).setText(args.getString("content"));
        return view;
    }
}
