package unnamed;

/**
 * 拉取产品广告 id 对应表这一请求的耗时与结果记录。
 */
public class IdProductPosition extends AdPositionConfig {
}
