/*
 * Static helper module shared by the app's activities and services. It stores small settings and
 * counters as one text file per key in the internal directory, builds and styles views, shows
 * animated toast labels, and offers digit, hashing, XML and shuffling helpers. Each getter for a
 * stored key creates its file with a default when the file is absent, so a read never meets a
 * missing file; each setter overwrites the whole file. View helpers route their styling through
 * _setlabel or _settext, using a typeface that the _tfont methods load from assets and a size from
 * _getsize. _process_globals must run before _retrofit or the two maps are read, since they start
 * as null.
 */
package com.dordeza.bartar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import ir.sylavio.retrofit.Retrofit;

public class mycod {
/**
 * Single instance of the module. Every helper method is static, so this instance only carries the
 * instance fields below.
 */
private static mycod mostCurrent = new mycod();
/**
 * A code module has no wrapped object, so asking for one always fails with a RuntimeException.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Created in _process_globals together with the two maps below; null until that has run.
 */
public static Retrofit _retrofit = null;
public static Map _acivties = null;
public static Map _acivties2 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public actmain _actmain = null;
public actselectedpage _actselectedpage = null;
public actmaps _actmaps = null;
public actsky _actsky = null;
public actgameshow _actgameshow = null;
public actgameshowtable _actgameshowtable = null;
public actgameshow3 _actgameshow3 = null;
public recivejsonservice _recivejsonservice = null;
public service_music _service_music = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
/**
 * Hands the connectivity test to ARIAlib and returns its result unchanged; _ba is not used.
 */
public static boolean  _chacknet(anywheresoftware.b4a.BA _ba) throws Exception{
ARIAlib _aria = null;
_aria = new ARIAlib();
return _aria.TestInterntConnection();
}
/**
 * Builds a rounded, bordered drawable through Initialize2 from a fill color, corner radius, border
 * width and border color, all in pixels. For example, _showtoast passes a radius of 5%x and a
 * border of 0.3%x, which is 54 and about 3 pixels on a 1080-pixel-wide screen.
 */
public static ColorDrawable  _colordrwble(anywheresoftware.b4a.BA _ba,int _kolor,int _rads,int _xx,int _bordercolor) throws Exception{
ColorDrawable _clz = null;
_clz = new ColorDrawable();
_clz.Initialize2(_kolor,_rads,_xx,_bordercolor);
return _clz;
}
/**
 * Adds a label to _pan at the given pixel bounds, then styles it with the bold font, _size, _color
 * and the _align gravity. _txt goes to Initialize, which takes the label's event-name prefix
 * rather than its text, so callers set the text themselves.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _createlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pan,String _txt,int _x,int _y,int _w,int _h,float _size,int _color,int _align) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(_ba,_txt);
_pan.AddView((android.view.View)(_lb.getObject()),_x,_y,_w,_h);
_setlabel(_ba,_lb,_align,_tfontbold(_ba),_size,_color);
return _lb;
}
/**
 * Fills _thside with a centered three-button dialog. It first clears every child of _thside and
 * makes it visible, then builds panel PBox1 holding title label LbOnvan (showing _msg) and the
 * labels ExitNo, ExitRate and ExitYes. Those names are event prefixes, so taps raise their Click
 * events in the module that owns _ba. The panel's height is only known once the buttons are
 * placed, so it is set last and the panel is then centered. Always returns an empty string.
 */
public static String  _createmsgboxback(anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.PanelWrapper _thside) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _ac = null;
anywheresoftware.b4a.objects.PanelWrapper _pbox1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cup = null;
anywheresoftware.b4a.objects.LabelWrapper _lbonvan = null;
int _wg = 0;
anywheresoftware.b4a.objects.LabelWrapper _exitno = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _roundbutton = null;
anywheresoftware.b4a.objects.LabelWrapper _exitrate = null;
anywheresoftware.b4a.objects.LabelWrapper _exityes = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_thside.RemoveAllViews();
_thside.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ac = new de.amberhome.objects.appcompat.AppCompatBase();
_pbox1 = new anywheresoftware.b4a.objects.PanelWrapper();
_roundbutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pbox1.Initialize(_ba,"PBox1");
// The panel starts at x 5%x and y 10%x, with width 100%x minus 10%x (that is, 90%x) and a
// provisional height of 10%x; the height is replaced at the end.
_thside.AddView((android.view.View)(_pbox1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0+5),_ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0+10),_ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)));
_cup = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Background is a rounded drawable in the theme's colorPrimaryDark with a corner radius of 1%x.
_cup.Initialize(_ac.GetThemeAttribute(_ba,"colorPrimaryDark"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_pbox1.setBackground((android.graphics.drawable.Drawable)(_cup.getObject()));
_pbox1.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// Pop-in animation of the dialog box
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scales the panel from 0.9 to 1.1 of its size around its center over 200 ms.
_anim.InitializeScaleCenter(_ba,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_pbox1.getObject()));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_pbox1.getObject()));
_lbonvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbonvan.Initialize(_ba,"LbOnvan");
// The title spans the full panel width and is 13%x tall. Its bottom, read back with _getbotoom, is
// the reference for the buttons' top, which sits 5%x below it.
_pbox1.AddView((android.view.View)(_lbonvan.getObject()),(int) (0),(int) (0),_pbox1.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),_ba)));
// Title text is white, bold, centered both ways and 1.1 times _getsize; all three buttons use the
// same styling.
_setlabel(_ba,_lbonvan,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbonvan.setText(BA.ObjectToCharSequence(_msg));
// Width of each of the three buttons
_wg = (int) ((_pbox1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba))/(double)3);
// Panel width 90%x minus 20%x leaves 70%x, so each button is about 23.3%x wide. With a 5%x gap
// before each button they end at 85%x, leaving 5%x on the right. On a 1000-pixel-wide screen the
// panel is 900, and the buttons are 233 wide at left 50, 333 and 616, ending at 849.
_exitno = new anywheresoftware.b4a.objects.LabelWrapper();
_exitno.Initialize(_ba,"ExitNo");
// ExitNo sits 5%x from the panel's left edge and 5%x below the title, is 10%x tall, and gets the
// theme's colorPrimary.
_pbox1.AddView((android.view.View)(_exitno.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba)+_getbotoom(_ba,AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbonvan.getObject()))),_wg,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_exitno,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_exitno.setText(BA.ObjectToCharSequence("نه"));
// The same ColorDrawable wrapper is re-initialized with each button's theme color just before that
// button's background is set: colorPrimary, then colorAccent, then colorPrimary again.
_roundbutton.Initialize(_ac.GetThemeAttribute(_ba,"colorPrimary"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_exitno.setBackground((android.graphics.drawable.Drawable)(_roundbutton.getObject()));
_exitrate = new anywheresoftware.b4a.objects.LabelWrapper();
_exitrate.Initialize(_ba,"ExitRate");
// ExitRate starts 5%x to the right of ExitNo's right edge, read back with _getright, so ExitNo has
// to be added first.
_pbox1.AddView((android.view.View)(_exitrate.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba)+_getright(_ba,AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_exitno.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba)+_getbotoom(_ba,AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbonvan.getObject()))),_wg,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_exitrate,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_exitrate.setText(BA.ObjectToCharSequence("نظر دادن"));
_roundbutton.Initialize(_ac.GetThemeAttribute(_ba,"colorAccent"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_exitrate.setBackground((android.graphics.drawable.Drawable)(_roundbutton.getObject()));
_exityes = new anywheresoftware.b4a.objects.LabelWrapper();
_exityes.Initialize(_ba,"ExitYes");
// ExitYes follows ExitRate in the same way, 5%x to its right, at the same top.
_pbox1.AddView((android.view.View)(_exityes.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba)+_getright(_ba,AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_exitrate.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba)+_getbotoom(_ba,AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbonvan.getObject()))),_wg,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_setlabel(_ba,_exityes,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_exityes.setText(BA.ObjectToCharSequence("بله"));
_roundbutton.Initialize(_ac.GetThemeAttribute(_ba,"colorPrimary"),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),_ba));
_exityes.setBackground((android.graphics.drawable.Drawable)(_roundbutton.getObject()));
// Final height is ExitYes's bottom plus a 5%x margin: 13%x title, 5%x gap, 10%x button and 5%x
// margin give 33%x, so 330 pixels on a 1000-pixel-wide screen.
_pbox1.setHeight(_getbotoom(_ba,AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_exityes.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba));
// Center the box vertically
_pbox1.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),_ba)-_pbox1.getHeight()/(double)2));
return "";
}
/**
 * Same as _createlabel but creates an EditText and styles it with _settext, so the hint color
 * _hcolor also applies; _txt again goes to Initialize as the event prefix. The EditText is
 * returned wrapped as a LabelWrapper, which works because EditText extends TextView.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _createtexbox(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pan,String _txt,int _x,int _y,int _w,int _h,float _size,int _color,int _hcolor,int _align) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.EditTextWrapper();
_lb.Initialize(_ba,_txt);
_pan.AddView((android.view.View)(_lb.getObject()),_x,_y,_w,_h);
_settext(_ba,_lb,_align,_tfontbold(_ba),_size,_color,_hcolor);
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_lb.getObject()));
}
/**
 * Turns off the vertical scrollbar by calling setVerticalScrollBarEnabled through reflection.
 * False is passed as text together with a type name, which Reflection uses to convert the argument
 * before the call.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _myscrool) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(_myscrool.getObject());
_refl.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Horizontal counterpart of _disablescroolbar, for a HorizontalScrollView.
 */
public static String  _disablescroolbarh(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _myscrool) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(_myscrool.getObject());
_refl.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Fixed database file name; no file is opened or checked here.
 */
public static String  _get_dbname(anywheresoftware.b4a.BA _ba) throws Exception{
return "backgroun.db";
}
/**
 * Returns the stored domain name. A missing file is created holding an empty string and then read
 * back, so the first call returns an empty string rather than failing.
 */
public static String  _get_domainname(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DomainName")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DomainName","");
 }
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DomainName");
}
/**
 * Stored integer with a default of 0. The text is parsed as a double and truncated to int, so "3"
 * and "3.0" both give 3. Text that is not a number makes parseDouble throw NumberFormatException,
 * which propagates to the caller.
 */
public static int  _getbackactgameshow(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActGameShow")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActGameShow",BA.NumberToString(0));
 }
return (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActGameShow")));
}
/**
 * Same as _getbackactgameshow, but for the BackActSky file.
 */
public static int  _getbackactsky(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActSky")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActSky",BA.NumberToString(0));
 }
return (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActSky")));
}
/**
 * Bottom edge in the parent's coordinates, computed as top plus height; for example, top 50 and
 * height 100 give 150.
 */
public static int  _getbotoom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return _view.getTop()+_view.getHeight();
}
/**
 * Pattern shared by most getters below: an existing file's whole content is returned as is,
 * without trimming. Otherwise the file is created with the default and the default is returned
 * without being read back. Values are strings, so callers parse them themselves.
 */
public static String  _getcoins(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coins")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coins");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coins","0");
return BA.NumberToString(0);
 }
}
/**
 * Same pattern for the CoinsInto file, with default "0".
 */
public static String  _getcoinsinto(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CoinsInto")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CoinsInto");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CoinsInto","0");
return BA.NumberToString(0);
 }
}
/**
 * Creates an AppCompatBase and reads the theme attribute colorAccent anew on every call.
 */
public static int  _getcoloraccent(anywheresoftware.b4a.BA _ba) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _ac = null;
_ac = new de.amberhome.objects.appcompat.AppCompatBase();
return _ac.GetThemeAttribute(_ba,"colorAccent");
}
/**
 * Fixed ARGB color, independent of the theme.
 */
public static int  _getcoloraccent2(anywheresoftware.b4a.BA _ba) throws Exception{
return (int) (-11746082);
}
/**
 * Theme colorPrimary, read on every call; the dialog in _createmsgboxback uses it for ExitNo and
 * ExitYes.
 */
public static int  _getcolorprimary(anywheresoftware.b4a.BA _ba) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _ac = null;
_ac = new de.amberhome.objects.appcompat.AppCompatBase();
return _ac.GetThemeAttribute(_ba,"colorPrimary");
}
/**
 * Theme colorPrimaryDark, read on every call; the dialog panel uses it as its background.
 */
public static int  _getcolorprimarydark(anywheresoftware.b4a.BA _ba) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _ac = null;
_ac = new de.amberhome.objects.appcompat.AppCompatBase();
return _ac.GetThemeAttribute(_ba,"colorPrimaryDark");
}
/**
 * Cups file, default "0"; _setcups overwrites it.
 */
public static String  _getcups(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Cups")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Cups");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Cups","0");
return BA.NumberToString(0);
 }
}
/**
 * CupsApp file, default "0".
 */
public static String  _getcupsapp(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CupsApp")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CupsApp");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CupsApp","0");
return BA.NumberToString(0);
 }
}
/**
 * Replaces each Extended Arabic-Indic digit U+06F0 to U+06F9 with 0 to 9 and leaves every other
 * character as it is, including the Arabic-Indic digits U+0660 to U+0669. For example, U+06F1
 * U+06F2 followed by "a" becomes "12a".
 */
public static String  _getenglishdigit(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
// Persian digits to ASCII digits
return _str.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3").replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7").replace("\u06f8","8").replace("\u06f9","9");
}
/**
 * fcmToken file; the first call stores and returns "0", and _setfcmtoken replaces it.
 */
public static String  _getfcmtoken(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcmToken")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcmToken");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcmToken","0");
return BA.NumberToString(0);
 }
}
/**
 * GameID file, default "0".
 */
public static String  _getgameid(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameID")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameID");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameID","0");
return BA.NumberToString(0);
 }
}
public static String  _getgametime(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameTime")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameTime");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameTime","0");
return BA.NumberToString(0);
 }
}
/**
 * HelpCount file, default "0"; like the other counters it is returned as text.
 */
public static String  _gethelpcount(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HelpCount")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HelpCount");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HelpCount","0");
return BA.NumberToString(0);
 }
}
/**
 * Height needed for the label's current text at its current width, enlarged by 20%; a measured 50
 * pixels gives 60. The text and width must be set before calling, because the measurement wraps at
 * the label's width.
 */
public static int  _gethightlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _ss = null;
_ss = new anywheresoftware.b4a.objects.StringUtils();
return (int) (_ss.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()))*1.2);
}
/**
 * Same measurement as _gethightlabel, without the 20% margin.
 */
public static int  _gethightlabelorgin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _ss = null;
_ss = new anywheresoftware.b4a.objects.StringUtils();
return (int) (_ss.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText())));
}
/**
 * InvitCode file, default "0".
 */
public static String  _getinvitcode(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"InvitCode")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"InvitCode");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"InvitCode","0");
return BA.NumberToString(0);
 }
}
/**
 * Write-then-read variant: a missing file is created with "0" and then read like an existing one,
 * so both paths return the file's content.
 */
public static String  _getlevel(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Level")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Level","0");
 }
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Level");
}
/**
 * LevelMods file, default "0".
 */
public static String  _getlevelmods(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelMods")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelMods");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelMods","0");
return BA.NumberToString(0);
 }
}
public static String  _getlevelsub(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelSub")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelSub","0");
 }
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelSub");
}
/**
 * Write-then-read variant whose default is "1" rather than "0".
 */
public static String  _getmapsid(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MapsID")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MapsID","1");
 }
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MapsID");
}
/**
 * MpGameShowTrue file, default "1".
 */
public static String  _getmpgameshowtrue(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpGameShowTrue")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpGameShowTrue");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpGameShowTrue","1");
return BA.NumberToString(1);
 }
}
/**
 * MpTrue file, default "1".
 */
public static String  _getmptrue(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpTrue")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpTrue");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpTrue","1");
return BA.NumberToString(1);
 }
}
/**
 * OnMods file, default "6".
 */
public static String  _getonmods(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OnMods")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OnMods");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OnMods","6");
return BA.NumberToString(6);
 }
}
/**
 * otpreference file, default "0".
 */
public static String  _getotpreference(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"otpreference")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"otpreference");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"otpreference","0");
return BA.NumberToString(0);
 }
}
/**
 * Inverse of _getenglishdigit. The replacements run from 0 to 9, and because the inserted
 * characters are not ASCII digits, no later step undoes an earlier one; "105" becomes U+06F1
 * U+06F0 U+06F5.
 */
public static String  _getpersiandigit(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
// ASCII digits to Persian digits
return _str.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
}
/**
 * Right edge in the parent's coordinates, computed as left plus width; for example, left 50 and
 * width 233 give 283.
 */
public static int  _getright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return _view.getLeft()+_view.getWidth();
}
/**
 * Reads android.os.Build.VERSION.SDK_INT through JavaObject and converts it to int; it is 33 on
 * Android 13.
 */
public static int  _getsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.view.View");
return (int)(BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")));
}
/**
 * Base text size is 20 on tablets and 12 otherwise, divided by the system font scale. At scale 1.3
 * a phone gets about 9.23; at scale 1.0 it stays 12.
 */
public static float  _getsize(anywheresoftware.b4a.BA _ba) throws Exception{
float _fs = 0f;
anywheresoftware.b4a.objects.Accessibility.Accessibility2 _acc2 = null;
_fs = 0f;
if (_istablet(_ba)) { 
_fs = (float) (20);}
else {
_fs = (float) (12);}
// Compensate for the user's system font scale
_acc2 = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_fs = (float) (_fs/(double)_acc2.GetUserFontScale());
return _fs;
}
/**
 * SmsCode file, default "0".
 */
public static String  _getsmscode(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SmsCode")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SmsCode");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SmsCode","0");
return BA.NumberToString(0);
 }
}
/**
 * The Timer content is trimmed when read, and _settimer trims before writing, so stray spaces or
 * newlines never reach callers; default "0".
 */
public static String  _gettimer(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Timer")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Timer").trim();
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Timer","0");
return BA.NumberToString(0);
 }
}
/**
 * transcode file, default "0".
 */
public static String  _gettranscode(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"transcode")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"transcode");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"transcode","0");
return BA.NumberToString(0);
 }
}
/**
 * UserID file, default "0".
 */
public static String  _getuserid(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserID")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserID");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserID","0");
return BA.NumberToString(0);
 }
}
/**
 * Uses the approximate screen size in inches from GetDeviceLayoutValues; the comparison is
 * inclusive, so exactly 7 counts as a tablet.
 */
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
// A screen of about 7 inches or more counts as a tablet
return (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>=7);
}
/**
 * Hashes the UTF-8 bytes of _text with MD5 and returns the 16-byte digest as 32 hex characters; a
 * null _text throws NullPointerException.
 */
public static String  _md5(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _m = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_m = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return _bc.HexFromBytes(_m.GetMessageDigest(_text.getBytes("UTF8"),"MD5"));
}
/**
 * Creates the Retrofit object and both maps. The B4A runtime runs process globals once per process
 * before other module code.
 */
public static String  _process_globals() throws Exception{
_retrofit = new ir.sylavio.retrofit.Retrofit();
_acivties = new anywheresoftware.b4a.objects.collections.Map();
_acivties2 = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Stores the integer as text, such as "5", which _getbackactgameshow parses back.
 */
public static String  _setbackactgameshow(anywheresoftware.b4a.BA _ba,int _back) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActGameShow",BA.NumberToString(_back));
return "";
}
public static String  _setbackactsky(anywheresoftware.b4a.BA _ba,int _back) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"BackActSky",BA.NumberToString(_back));
return "";
}
/**
 * Each setter overwrites the whole file for its key with the given text, without any checks, so
 * whatever is stored here is exactly what _getcoins returns later.
 */
public static String  _setcoins(anywheresoftware.b4a.BA _ba,String _coins) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coins",_coins);
return "";
}
public static String  _setcoinsinto(anywheresoftware.b4a.BA _ba,String _coinsinto) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CoinsInto",_coinsinto);
return "";
}
/**
 * Sets the background's corner radii reflectively. The eight values are x/y pairs in the order
 * top-left, top-right, bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects. The
 * background needs a public setCornerRadii(float[]), such as the GradientDrawable that a
 * ColorDrawable wraps.
 */
public static String  _setcornerradii(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v1,float _v2,float _v3,float _v4,float _v5,float _v6,float _v7,float _v8,float _v9) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject((Object)(_v1.getBackground()));
// Radii are given as x/y pairs for the four corners
if ((_v1.getBackground() instanceof GradientDrawable) || (_v1.getBackground() instanceof Drawable)) { 
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_v2,_v3,_v4,_v5,_v6,_v7,_v8,_v9})});
 }
return "";
}
public static String  _setcups(anywheresoftware.b4a.BA _ba,String _cups) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Cups",_cups);
return "";
}
public static String  _setcupsapp(anywheresoftware.b4a.BA _ba,String _cupsapp) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"CupsApp",_cupsapp);
return "";
}
/**
 * Sets the EditText's IME options through JavaObject; for example, 6 (EditorInfo.IME_ACTION_DONE)
 * turns the enter key into a Done action.
 */
public static String  _setenterkeyedittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edittext,int _option) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject((Object)(_edittext.getObject()));
_jo.RunMethod("setImeOptions",new Object[]{(Object)(_option)});
return "";
}
public static String  _setfcmtoken(anywheresoftware.b4a.BA _ba,String _fcmtokenx) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fcmToken",_fcmtokenx);
return "";
}
public static String  _setgameid(anywheresoftware.b4a.BA _ba,String _gameid) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameID",_gameid);
return "";
}
public static String  _setgametime(anywheresoftware.b4a.BA _ba,String _gametime) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameTime",_gametime);
return "";
}
public static String  _sethelpcount(anywheresoftware.b4a.BA _ba,String _helpcount) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HelpCount",_helpcount);
return "";
}
public static String  _setinvitcode(anywheresoftware.b4a.BA _ba,String _invitcode) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"InvitCode",_invitcode);
return "";
}
/**
 * Central label styling used by the label, dialog and toast builders: gravity, typeface, text size
 * and color are applied to _lb in that order. _font must be an initialized typeface, as the _tfont
 * methods return.
 */
public static String  _setlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _align,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,float _size,int _color) throws Exception{
_lb.setGravity(_align);
_lb.setTypeface((android.graphics.Typeface)(_font.getObject()));
_lb.setTextSize(_size);
_lb.setTextColor(_color);
return "";
}
public static String  _setlevel(anywheresoftware.b4a.BA _ba,String _level) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Level",_level);
return "";
}
public static String  _setlevelmods(anywheresoftware.b4a.BA _ba,String _level) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelMods",_level);
return "";
}
public static String  _setlevelsub(anywheresoftware.b4a.BA _ba,String _levelsub) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LevelSub",_levelsub);
return "";
}
public static String  _setmapsid(anywheresoftware.b4a.BA _ba,String _mapsid) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MapsID",_mapsid);
return "";
}
public static String  _setmpgameshowtrue(anywheresoftware.b4a.BA _ba,String _mpgameshowtrue) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpGameShowTrue",_mpgameshowtrue);
return "";
}
public static String  _setmptrue(anywheresoftware.b4a.BA _ba,String _mptrue) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MpTrue",_mptrue);
return "";
}
public static String  _setonmods(anywheresoftware.b4a.BA _ba,String _trueonmods) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OnMods",_trueonmods);
return "";
}
public static String  _setotpreference(anywheresoftware.b4a.BA _ba,String _otpreference) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"otpreference",_otpreference);
return "";
}
public static String  _setsmscode(anywheresoftware.b4a.BA _ba,String _smscode) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"SmsCode",_smscode);
return "";
}
/**
 * EditText counterpart of _setlabel that also sets the hint color.
 */
public static String  _settext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _lb,int _align,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,float _size,int _color,int _hintcolor) throws Exception{
_lb.setGravity(_align);
_lb.setTextSize(_size);
_lb.setTextColor(_color);
_lb.setHintColor(_hintcolor);
_lb.setTypeface((android.graphics.Typeface)(_font.getObject()));
return "";
}
/**
 * Applies the same five settings as _settext, in the same order.
 */
public static String  _settext1(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _lb,int _align,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,float _size,int _color,int _hintcolor) throws Exception{
_lb.setGravity(_align);
_lb.setTextSize(_size);
_lb.setTextColor(_color);
_lb.setHintColor(_hintcolor);
_lb.setTypeface((android.graphics.Typeface)(_font.getObject()));
return "";
}
/**
 * Trims before writing, matching the trim in _gettimer.
 */
public static String  _settimer(anywheresoftware.b4a.BA _ba,String _settimerx) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Timer",_settimerx.trim());
return "";
}
public static String  _settranscode(anywheresoftware.b4a.BA _ba,String _transcode) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"transcode",_transcode);
return "";
}
public static String  _setuserid(anywheresoftware.b4a.BA _ba,String _userid) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"UserID",_userid);
return "";
}
/**
 * Starts the toast resumable sub at state 0. The first resume runs until the first Sleep and then
 * returns, so this method returns while the toast is still showing. The process BA is used when
 * _ba has one, otherwise _ba itself; parent is null and the resumable sub never reads it.
 */
public static void  _showtoast(anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _top) throws Exception{
ResumableSub_Showtoast rsub = new ResumableSub_Showtoast(null,_ba,_msg,_activity,_top);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine behind _showtoast. Each resume loops on state; after a Sleep it returns, and the
 * runtime calls resume again after the delay with state already set to the next step. Order: 0
 * builds the label, 1 picks a width rule, 3 or 5 applies it, 6 places the label and sleeps 300 ms,
 * 7 animates and sleeps 900 ms, 8 removes the label, and -1 ends.
 */
public static class ResumableSub_Showtoast extends BA.ResumableSub {
public ResumableSub_Showtoast(mycod parent,anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _top) {
this.parent = parent;
this._ba = _ba;
this._msg = _msg;
this._activity = _activity;
this._top = _top;
}
mycod parent;
anywheresoftware.b4a.BA _ba;
String _msg;
anywheresoftware.b4a.objects.ActivityWrapper _activity;
int _top;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv_txt_size = null;
de.amberhome.objects.appcompat.AppCompatBase _ac = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(_ba,"Lb");
// The label starts at the origin, 10%x wide and 13%x tall; states 3, 5 and 6 recompute its size
// and position once the text is in place.
_activity.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),_ba)));
_setlabel(_ba,_lb,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_getsize(_ba)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence(_msg));
// Rounded background from _colordrwble with fixed fill and border colors, a radius of 5%x and a
// border of 0.3%x.
_lb.setBackground((android.graphics.drawable.Drawable)(_colordrwble(_ba,-7581660,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.3),_ba),-1381654).getObject()));
_lb.BringToFront();
// Canvas used only to measure the text width
_cv_txt_size = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv_txt_size.Initialize((android.view.View)(_activity.getObject()));
break;

case 1:
this.state = 6;
// Short messages get more room. Under 7 characters the width is three times the measured text
// width; otherwise it is 1.2 times. A 3-character message measuring 40 pixels gets 120, and a long
// one measuring 200 gets 240. The measurement uses _getsize while the label draws at 1.1 times
// that size, so both factors also absorb the larger drawn text.
if (_msg.length()<7) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_lb.setWidth((int) (_cv_txt_size.MeasureStringWidth(_lb.getText(),_tfontbold(_ba).getObject(),_getsize(_ba))*3));
break;

case 5:
this.state = 6;
_lb.setWidth((int) (_cv_txt_size.MeasureStringWidth(_lb.getText(),_tfontbold(_ba).getObject(),_getsize(_ba))*1.2));
break;

case 6:
this.state = -1;
// Height comes from the wrapped text height plus 20%, so this must run after the width has been
// set.
_lb.setHeight(_gethightlabel(_ba,_lb));
_lb.setTop(_top);
// Centered horizontally at the caller's _top; an activity 1080 wide and a label 240 wide give left
// 420.
_lb.setLeft((int) ((_activity.getWidth()/(double)2-_lb.getWidth()/(double)2)));
_ac = new de.amberhome.objects.appcompat.AppCompatBase();
// An elevation of 120 dip draws the label above sibling views with lower elevation.
_ac.SetElevation((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
// Sleep hands control back; state 7 runs on the resume that comes about 300 ms later.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (300));
this.state = 7;
return;
case 7:
this.state = -1;
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Moves the label up by 10%x from its laid-out position over 1000 ms. Because the next sleep is
// 900 ms, the label is removed about 100 ms before the move would finish.
_anim.InitializeTranslate(_ba,"",(float) (0),(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)));
_anim.setDuration((long) (1000));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (900));
this.state = 8;
return;
case 8:
this.state = -1;
// Hides the label, then detaches it from the activity. state is already -1, so the next loop pass
// returns.
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb.RemoveView();
break;

            }
        }
    }
}
/**
 * Centered square toast: a _wid by _wid label at the screen center, with text size _size used as
 * given rather than _getsize, and no background. It starts like _showtoast and returns at the
 * first Sleep.
 */
public static void  _showtoastrevers(anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _size,int _wid) throws Exception{
ResumableSub_ShowtoastRevers rsub = new ResumableSub_ShowtoastRevers(null,_ba,_msg,_activity,_size,_wid);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine behind _showtoastrevers. Order: 0 builds the label and sleeps 300 ms, 1 starts an
 * 800 ms upward move of 10%x and sleeps 700 ms, and 3 removes the label, so it disappears about
 * 100 ms before the move ends.
 */
public static class ResumableSub_ShowtoastRevers extends BA.ResumableSub {
public ResumableSub_ShowtoastRevers(mycod parent,anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _size,int _wid) {
this.parent = parent;
this._ba = _ba;
this._msg = _msg;
this._activity = _activity;
this._size = _size;
this._wid = _wid;
}
mycod parent;
anywheresoftware.b4a.BA _ba;
String _msg;
anywheresoftware.b4a.objects.ActivityWrapper _activity;
int _size;
int _wid;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
de.amberhome.objects.appcompat.AppCompatBase _ac = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(_ba,"Lb");
// Left is 50%x minus _wid/2 and top is 50%y minus _wid/2; on a 1080 by 1920 screen with _wid 200
// these are 440 and 860.
_activity.AddView((android.view.View)(_lb.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),_ba)-_wid/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),_ba)-_wid/(double)2),_wid,_wid);
_setlabel(_ba,_lb,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),_tfontbold(_ba),(float) (_size),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence(_msg));
_lb.BringToFront();
_ac = new de.amberhome.objects.appcompat.AppCompatBase();
_ac.SetElevation((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = 2;
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeTranslate(_ba,"",(float) (0),(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba)));
_anim.setDuration((long) (800));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (700));
this.state = 3;
return;
case 3:
this.state = -1;
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb.RemoveView();
break;

            }
        }
    }
}
/**
 * Shuffles _data in place and always returns an empty string. Rnd(0, i+1) gives an index from 0 to
 * i, so each position swaps with one at or below it. An empty array skips the loop, and the last
 * pass (i = 0) swaps the first element with itself. For [1,2,3]: i=2 with pos 0 gives [3,2,1], i=1
 * with pos 1 keeps it, and i=0 leaves it unchanged.
 */
public static String  _shufflearray(anywheresoftware.b4a.BA _ba,int[] _data) throws Exception{
int _i = 0;
int _pos = 0;
int _temp = 0;
// Fisher-Yates shuffle in place
for (_i = (int) (_data.length-1) ; _i >= 0; _i--) {
_pos = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_temp = _data[_pos];
_data[_pos] = _data[_i];
_data[_i] = _temp;
 }
return "";
}
/**
 * Each call loads the font file from assets anew; _tfontaviny and _tfontmedium load the same file.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontaviny(anywheresoftware.b4a.BA _ba) throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_medium.ttf"));
}
/**
 * Bold typeface that every label, dialog and toast builder in this module passes to _setlabel or
 * _settext.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontbold(anywheresoftware.b4a.BA _ba) throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_bold.ttf"));
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontkamva(anywheresoftware.b4a.BA _ba) throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("kamva.ttf"));
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontmedium(anywheresoftware.b4a.BA _ba) throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_medium.ttf"));
}
/**
 * Extracts inner text by string search, not by XML parsing. The opening tag is "<name>" or,
 * failing that, "<name " with attributes; content starts after the next '>' and ends at the last
 * "</name>". Returns BA's string form of Null when no opening tag exists or the content would be
 * empty or reversed, and "" when an exception occurs.
 */
public static String  _xmlgettagcontent(anywheresoftware.b4a.BA _ba,String _rawxml,String _tagname) throws Exception{
int _i1 = 0;
int _i2 = 0;
// Text between the first opening tag and the last closing tag of the given name
try {
_i1 = 0;
_i2 = 0;
// For <a x='1'>hi</a> and tag a: "<a>" is absent, "<a " is found at 0, the next '>' is at 8 so _i1
// becomes 9, the closing tag starts at 11, and the result is "hi".
_i1 = _rawxml.indexOf("<"+_tagname+">");
if (_i1<0) { 
_i1 = _rawxml.indexOf("<"+_tagname+" ");
 }
if (_i1<0) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);}
_i1 = (int) (_rawxml.indexOf(">",_i1)+1);
// With nested tags of the same name the result runs from the first opening tag to the last closing
// tag, so inner tags stay in the text. <a></a> gives _i1 equal to _i2 and returns Null.
_i2 = _rawxml.lastIndexOf("</"+_tagname+">");
if (_i1>=_i2) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);}
return _rawxml.substring(_i1,_i2);
 } 
       catch (Exception e) {
// A null _rawxml makes indexOf throw. The exception is stored as the last exception on the process
// BA when there is one, otherwise on _ba, and the method then returns "".
if (_ba.processBA != null) {
_ba = _ba.processBA;
}
			_ba.setLastException(e);
 }
return "";
}
}
