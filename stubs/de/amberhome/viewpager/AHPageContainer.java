// Stand-in for the AHViewPager library's page container: the modules only create it.
package de.amberhome.viewpager;

public class AHPageContainer {
}
