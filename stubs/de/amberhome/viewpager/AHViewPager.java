// Stand-in for the AHViewPager library: the modules only create it.
package de.amberhome.viewpager;

public class AHViewPager {
}
