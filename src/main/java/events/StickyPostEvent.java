package events;

/**
 * A sticky post pushed by the server; the id arrives as push-message text.
 */
public class StickyPostEvent {

    private int id;
    private String title;
    private String image;

    public StickyPostEvent(String id, String title, String image) {
        // parseInt throws NumberFormatException for a null, empty or non-numeric id such as "12a";
        // "42" gives 42.
        this.id = Integer.parseInt(id);
        this.title = title;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
