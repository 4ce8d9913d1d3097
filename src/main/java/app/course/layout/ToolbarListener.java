/*
 * Marker interface adding no members to ScreenController.
 */
package app.course.layout;

import screen.ScreenController;

public interface ToolbarListener extends ScreenController {}
