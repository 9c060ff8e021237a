package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a content item (seeded from contents.json comments); a reply names the comment it
 * answers in parent.
 */
public class Comment {

    public int comment_id;
    /** The content item. */
    public int id;
    public int uid;
    public int parent;
    public String content = "";
    public String create_time = "";
    public int like_num;
    public List<Integer> likes = new ArrayList<>();
}
