package talnelor.maxvideo.player.fragment;

/**
 * All Video: every video, by name.
 */
public class MainVideos extends MediaByCategory {
}
