/*
 * Runs as a WorkManager job that fetches the trending movies synchronously and pushes them to the
 * channel held by ChannelPublisher. doWork reads the channel id into a field and then makes the
 * request. It succeeds only when the id is positive, the result is successful, the response status
 * is 1 and its data is not empty. Every other outcome, including a thrown exception, ends in
 * Failure.
 */
package com.symezo.project.premium.tv.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.symezo.project.premium.tv.data.model.MovieAPIResponse;

import app.network.ApiResult;

import apirepository.ApiRepository;

import channel.ChannelPublisher;

import logging.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A background worker that pushes the trending movies to the TV channel.
 */
public final class PushTrendingChannelWorker extends Worker {
    // The channel provider
    public final ChannelPublisher channelPublisher;
    public long channelId;

    public final ApiRepository repository = new ApiRepository();

    public PushTrendingChannelWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        channelPublisher = new ChannelPublisher(context);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        try {
            Logger.debug("Doing scheduled pushing to channel task");
            channelId = channelPublisher.getChannelId();
            // The request runs before the channel id is checked, so it is made even when the id is
            // not positive.
            ApiResult apiResult = repository.getTrendingSynchronous();
            if(channelId>0) {
                if (apiResult != null && apiResult.isSuccessful()) {
                    MovieAPIResponse response = (MovieAPIResponse) apiResult.data;

                    if (response != null && response.getStatus() == 1) {

                        if (response.getData().size() > 0) {
                            channelPublisher.pushMovies(channelId, response.getData());
                            return new ListenableWorker.Result.Success();
                        }

                        return new ListenableWorker.Result.Failure();
                    }
                    return new ListenableWorker.Result.Failure();
                } else {
                    return new ListenableWorker.Result.Failure();
                }
            }
            else{
                return new ListenableWorker.Result.Failure();
            }

        } catch (Exception e) {
            // The exception is logged and sent to Crashlytics, and control then falls through to
            // the Failure after the try; no path returns a retry result.
            Logger.error("doWork: " + e, e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new ListenableWorker.Result.Failure();
    }
}
