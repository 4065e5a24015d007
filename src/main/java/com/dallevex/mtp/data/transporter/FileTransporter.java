/*
 * Loads and stores cache entries through HttpFunctionEntry, keyed by cache directory and cache
 * key, in both blocking and callback forms. Reads wrap whatever entry comes back, possibly null,
 * in a FileResult. Writes first fill in any missing expiry times on the result's entry and then
 * store it.
 */
package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.FileParams;
import com.dallevex.mtp.data.transporter.param.FileResult;
import com.dallevex.mtp.http.Cache;
import com.dallevex.mtp.http.HttpFunctionEntry;

public class FileTransporter extends Transporter<FileParams, FileResult> {

    /**
     * A softTtl or ttl of 0 counts as unset and becomes now plus the configured time. For example,
     * now 1,000 and refresh 5,000 gives a softTtl of 6,000. A sum that overflows to a negative
     * value is clamped to Long.MAX_VALUE. The entry is changed in place.
     */
    private Cache.Entry parseEntry(FileParams params, FileResult result){
        Cache.Entry mEntry = result.mRsp;
        if(mEntry == null){
            return null;
        }
        long now = System.currentTimeMillis();
        if(mEntry.softTtl == 0){
            long refreshTime = params.getCacheRefreshTimeMillis() + now;
            mEntry.softTtl = refreshTime < 0 ? Long.MAX_VALUE : refreshTime;
        }
        if(mEntry.ttl == 0){
            long refreshTime = now + params.getCacheExpireTimeMillis();
            mEntry.ttl = refreshTime < 0 ? Long.MAX_VALUE : refreshTime;
        }

        return mEntry;
    }

    @Override
    public FileResult read(FileParams params) {
        Cache.Entry mCacheEntity = HttpFunctionEntry.getCache(params.getCacheDir(),
                params.getCacheKey());
        return new FileResult(mCacheEntity);
    }

    @Override
    public void write(FileParams param, FileResult result) {
        Cache.Entry mEntry = parseEntry(param, result);
        HttpFunctionEntry.setCache(param.getCacheDir(), param.getCacheKey(), mEntry);
    }

    @Override
    public void read(final FileParams fileParams, final TransportRequestListener<FileResult> listener) {
        // Runs the blocking read on the cache executor. Both callbacks run on that executor's
        // thread, and a DataException goes to onError.
        HttpFunctionEntry.sCacheHandlerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onResponse(read(fileParams), FileTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, FileTransporter.this);
                }
            }
        });
    }

    @Override
    public void write(final FileParams fileParams, final FileResult fileResult, final UpdateListener listener) {
        Cache.Entry entry = parseEntry(fileParams, fileResult);
        HttpFunctionEntry.setDiscCacheAsync(fileParams.getCacheDir(), fileParams.getCacheKey(), entry);
        // Success is reported as soon as setDiscCacheAsync returns; this method has no path that
        // reports a failure.
        listener.onUpdateSucceed();
    }

    @Override
    public boolean cancel(FileParams params) {
        return false;
    }
}
