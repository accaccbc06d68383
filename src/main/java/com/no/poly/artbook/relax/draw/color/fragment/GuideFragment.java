/*
 * Shows the guide layout as a dialog fragment under the tag guide, which callers use to find it.
 * Its close label dismisses it.
 */
package com.no.poly.artbook.relax.draw.color.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.no.poly.artbook.relax.draw.color.R;

public class GuideFragment extends DialogFragment {

  public void showGuide(FragmentManager manager, boolean cancelable) {
    // Must be set before show, because it decides whether back presses and outside taps dismiss
    // the guide.
    setCancelable(cancelable);
    show(manager, "guide");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_guide, container, false);
    view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    return view;
  }
}
