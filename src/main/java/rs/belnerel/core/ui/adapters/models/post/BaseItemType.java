/*
 * Contract for list items that report an integer view type code.
 */
package rs.belnerel.core.ui.adapters.models.post;

public interface BaseItemType {
    int getType();
}
