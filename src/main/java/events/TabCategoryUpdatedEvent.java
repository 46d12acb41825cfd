package events;

/**
 * Posted when the order of the home category tabs changes.
 */
public class TabCategoryUpdatedEvent {
}
