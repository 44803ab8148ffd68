/*
 * Callback interface whose implementers supply a backscreen action.
 */
package com.jallabex.musicdrumpads.Ads;

public interface AdsScreen {

  void backscreen();
}
