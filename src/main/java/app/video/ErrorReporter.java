/*
 * Posted to the UI thread to deliver a background failure as an error reply, with the error code
 * picked by kind and the message taken from the exception.
 */
package app.video;

import channel.Reply;

/**
 * 把后台任务中的异常包装为 {@link Runnable}，切回主线程后回复错误
 * */
public final class ErrorReporter implements Runnable
{
    public final Reply result;
    public final Exception exception;

    /**
     * 0 selects the metadata error reply; any other value selects the extraction error reply.
     */
    public final int kind; // 错误类别

    public ErrorReporter(Reply result, Exception exception, int kind)
    {
        this.kind = kind;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0: // 读取元数据失败
                // A null exception message is replaced by a fixed default text, so the reply
                // always carries a message; the other branch does the same.
                String errMsg = exception.getMessage();
                if (errMsg == null) errMsg = "读取视频元数据失败";
                result.error("metadata_failed", errMsg, null);
                break;

            default: // 抽帧失败
                errMsg = exception.getMessage();
                if (errMsg == null) errMsg = "抽帧失败";
                result.error("extract_failed", errMsg, null);
                break;
        }
    }
}
