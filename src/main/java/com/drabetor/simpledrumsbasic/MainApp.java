/*
 * Holds the process-wide application state: the static instance set in onCreate, the ad and
 * play-menu flags, and a lazily built AppComponent. The native library loaded when the class is
 * initialized supplies four JNI string getters, and BillingActivity joins them into its
 * verification key.
 */
package com.drabetor.simpledrumsbasic;

import app.di.AppComponent;

import base.BaseApplication;

import di.DependencyContainer;

import modules.DefaultModule;

public class MainApp extends BaseApplication {
   public static MainApp instance;
   public static boolean showAds = true;
   public static boolean playMenuOpen = false;
   public AppComponent component;
   public DependencyContainer dependencyContainer;

   static {
      // Runs once when the class is first initialized, so the native string methods can be called
      // from any instance afterwards.
      System.loadLibrary("native-realm");
   }
   
   /**
    * The component is built on the first call only. If this runs before onCreate, it creates its
    * own container. The component is built from that container's delegate, not from the container
    * itself.
    */
   public final AppComponent getComponent() {
      if (component == null) {
         if (dependencyContainer == null) {
            dependencyContainer = new DependencyContainer(this, new emoji.EmojiConfig(5));
         }

         component = new AppComponent((DependencyContainer)dependencyContainer.delegate, new DefaultModule());
      }

      return component;
   }

  public native String stringXJNI();

  public native String stringYJNI();

  public native String stringZJNI();


  @Override
  public final void onCreate() {
    super.onCreate();
    instance = this;
    // Replaces any container that an earlier getComponent call created. A component that was
    // already built is not rebuilt against this new container.
    dependencyContainer = new DependencyContainer(this, new emoji.EmojiConfig(5));
  }

    public native String stringNJNI();
}
