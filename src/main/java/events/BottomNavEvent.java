package events;

/**
 * Asks the main screen to select a bottom-navigation page.
 */
public class BottomNavEvent {
}
