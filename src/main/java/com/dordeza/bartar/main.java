package com.dordeza.bartar;

import anywheresoftware.b4a.BA;

/**
 * The Main module. actmain is the launcher, so this module never shows: it holds the start of the
 * process, running the process globals of every module once, and Common.IsPaused counts it as
 * paused because its processBA stays null.
 */
public class main {
public static main mostCurrent = new main();
public static BA processBA;
private static boolean processGlobalsRun = false;
public static Class<?> getObject() {
    return main.class;
}
/**
 * Every module reaches this by reflection from its create. It runs once per process: a second run
 * would replace starter's players while the music plays.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
actmain._process_globals();
actselectedpage._process_globals();
actmaps._process_globals();
actsky._process_globals();
actgameshow._process_globals();
actgameshowtable._process_globals();
actgameshow3._process_globals();
mycod._process_globals();
recivejsonservice._process_globals();
service_music._process_globals();
starter._process_globals();
firebasemessaging._process_globals();
anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
return "";
}
}
