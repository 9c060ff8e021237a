package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A content item ("info", seeded from contents.json items): type 1 small video, 2 video,
 * 3 audio, 4 article, with its counters and who liked, disliked, collected or paid for it.
 */
public class Info {

    public static final int SMALL_VIDEO = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;
    public static final int ARTICLE = 4;

    public int id;
    public int type;
    /** The author. */
    public int uid;
    public int cate_id;
    public String title = "";
    public String intro = "";
    /** Cover images; lists of articles show up to three, every other place the first. */
    public List<String> cover = new ArrayList<>();
    /** The media address of audio and video. */
    public String url = "";
    /** What an unpaid viewer of a paid video gets to play. */
    public String trial_url = "";
    /** The article's HTML. */
    public String content = "";
    /** Seconds. */
    public int duration;
    /** Virtual money to pay to watch, 0 when free. */
    public int charge_num;
    public int view_num;
    public int like_num;
    public int share_num;
    public int question_id;
    public int vote_id;
    public String create_time = "";
    public List<Integer> likes = new ArrayList<>();
    public List<Integer> dislikes = new ArrayList<>();
    public List<Integer> collects = new ArrayList<>();
    public List<Integer> paid = new ArrayList<>();
    /** Reading or watching rewards taken, as "uid:seconds". */
    public List<String> claims = new ArrayList<>();

    public String firstCover() {
        return cover.isEmpty() ? "" : cover.get(0);
    }
}
