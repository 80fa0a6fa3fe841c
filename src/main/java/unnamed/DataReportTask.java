/*
 * Runnable that, when run with a non-negative report id, puts the id and event type into a JSON
 * object, logs them and hands the object to the shared EventTracker instance. Both run and
 * reportData measure their own wall-clock duration and print it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportTask implements Runnable{

    private final long reportId;
    private final int eventType;


    // 构造函数，用于传递ID和事件类型
    public DataReportTask(long reportId, int eventType) {
        this.reportId = reportId;
        this.eventType = eventType;
    }

    // 主方法，用于处理数据上报
    private void reportData() {


        long s = System.currentTimeMillis();
        // 创建一个JSONObject用于存储数据
        JSONObject jsonObject = new JSONObject();
        try {
            // 将ID和事件类型放入JSONObject
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);

            // 打印日志
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportId + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType);

            // 使用事件跟踪器跟踪事件
            EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            // 捕获JSONException并打印堆栈跟踪
            e.printStackTrace();
        }

        long s1 = System.currentTimeMillis();
        // Elapsed milliseconds for this method; it is printed with a suffix only when it is above
        // the threshold.
        long s0 = s1- s;
        if (s0 > 1708420016542L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 实现Runnable接口的run方法，执行数据上报
    @Override
    public void run() {
        long s = System.currentTimeMillis();
        // 检查ID是否大于等于0，如果是，则执行数据上报
        if (reportId >= 0){
            reportData();
        }
        long s1 = System.currentTimeMillis();
        long s0 = s1- s;
        if (s0 > 1708420016542L){
            System.out.println(s0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
