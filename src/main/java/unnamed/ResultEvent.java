package unnamed;

/** Posted on the event bus when a result comes back while ads are off (IdiomMainBusinessService.ResultCallback). */
public class ResultEvent {
}
