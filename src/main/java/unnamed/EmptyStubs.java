package unnamed;

public class EmptyStubs {

    // 空方法，不接收参数
    public static void reset() {
        // 空实现，不执行任何操作
    }

    // 空方法：接收一个字符串参数，但未实际处理
    public static void report(String message) {
        // 空实现，不执行任何操作
    }

    // 空方法：接收一个整数参数，但未实际处理
    public static void setLevel(int level) {
        // 空实现，不执行任何操作
    }

    // 空方法：接收一个整数参数，但未实际处理
    public static void setMode(int mode) {
        // 空实现，不执行任何操作
    }

    // 空方法，不接收参数
    public static void flush() {
        // 空实现，不执行任何操作
    }

    // 空方法：接收一个整数参数，但未实际处理
    public static void setLimit(int limit) {
        // 空实现，不执行任何操作
    }
}
