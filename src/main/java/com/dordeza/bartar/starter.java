package com.dordeza.bartar;

/**
 * The Starter module: it holds the process-wide media players. The screens initialize and load
 * them; the menu music is _mp, the game music _mpgameshow.
 */
public class starter {
public static starter mostCurrent = new starter();
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpgameshow = null;
public static boolean _mptrue = false;
public static boolean _mpgameshowtrue = false;
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mpgameshow = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mptrue = false;
_mpgameshowtrue = false;
return "";
}
}
