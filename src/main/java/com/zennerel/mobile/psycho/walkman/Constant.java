/*
 * String labels shared by the screens and program activities: the SCREEN_ values go to
 * AnalyticsService.hitScreen from each onResume, and the ACTION_ values go to
 * AnalyticsService.hitAction from button handlers.
 */
package com.zennerel.mobile.psycho.walkman;

public class Constant {

	public static final String SCREEN_MAIN = "Programs";
	public static final String SCREEN_HELP = "Help";
	public static final String SCREEN_SETTINGS = "Settings";
	
	/**
	 * Each program activity reports one of these from its onResume; for example Program01 reports
	 * SCREEN_CONCENTRATION and Program03 reports SCREEN_STOP_DEPRESSION.
	 */
	public static final String SCREEN_STOP_DEPRESSION = "Stop depression";
	public static final String SCREEN_STRESS_KILLING = "Stress killing";
	public static final String SCREEN_ENERGY ="Energy";
	public static final String SCREEN_CONCENTRATION = "Concentration";
	public static final String SCREEN_RELAX = "Relax";
	public static final String SCREEN_SLEEP = "Sleep";
	public static final String SCREEN_PAINKILLING = "Painkilling";

	public static final String ACTION = "Action";
	public static final String ACTION_WEB = "Web";
	public static final String ACTION_PROGRAMS = "Programs";
	public static final String ACTION_HELP = "Help";
	public static final String ACTION_SETTINGS = "Settings";
	
	/**
	 * Each of these has the same string as the SCREEN_ constant for the same program, so a program
	 * button tap and the screen it opens are recorded under the same label.
	 */
	public static final String ACTION_STOP_DEPRESSION = "Stop depression";
	public static final String ACTION_STRESS_KILLING = "Stress killing";
	public static final String ACTION_ENERGY = "Energy";
	public static final String ACTION_CONCENTRATION = "Concentration";
	public static final String ACTION_RELAX = "Relax";
	public static final String ACTION_SLEEP = "Sleep";
	public static final String ACTION_PAINKILLING = "Painkilling";
	
	
}
