/*
 * Runs a Request asynchronously and, once its callback delivers a command, keeps that command's
 * Response, attaches the supplied status observer to it and sets its status to the request's type.
 * A loading view, if passed, is shown before the request starts and hidden when the callback
 * finishes. getResponse stays null until the first callback has run.
 */
package com.talnora.enmulti.game.http;

import android.view.View;

import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.response.Response;
import com.talnora.enmulti.game.http.task.IPlatCallBack;
import com.talnora.enmulti.game.http.task.IPlatCmd;
import com.talnora.enmulti.game.ui.activity.BaseActivity;
import com.talnora.enmulti.game.ui.fragment.BaseFragment;

public class IPlatController {

	private Response mResponse;
	private Request mRequest;
	private BaseFragment.StatusObserver mObserver;
	private BaseActivity.StatusObserver mActObserver;

	public IPlatController(){
		
	}
	/**
	 * Each constructor fills only one of the two observer fields.
	 */
	public IPlatController(Request request, BaseFragment.StatusObserver observer) {
		this.mRequest = request;
		mObserver = observer;
	}

	public IPlatController(Request request, BaseActivity.StatusObserver observer) {
		this.mRequest = request;
		mActObserver = observer;
	}

	public void execute(final View loadview) {
		loadview.setVisibility(View.VISIBLE);
		mRequest.execute(new IPlatCallBack() {

			@Override
			public void cmdCallBack(IPlatCmd cmd) {
				mResponse = cmd.getResponse();
				// reset the status so observers are notified of the new one
				mResponse.setStatus(-1);
				// Only one observer is attached; the fragment observer wins if set. With neither
				// set, the status changes go unobserved.
				if(mObserver != null){
					mResponse.addObserver(mObserver);
				}else if(mActObserver != null){
					mResponse.addObserver(mActObserver);
				}
				mResponse.setStatus(mRequest.getRequestType());
				// Hidden only from inside the callback, so it stays visible until the request
				// completes.
				loadview.setVisibility(View.GONE);
				
			}
		});
	}
	
	/**
	 * Same callback flow as execute(View), without touching any loading view.
	 */
	public void execute() {
		mRequest.execute(new IPlatCallBack() {
			
			@Override
			public void cmdCallBack(IPlatCmd cmd) {
				mResponse = cmd.getResponse();
				mResponse.setStatus(-1);
				if(mObserver != null){
				    mResponse.addObserver(mObserver);
				}else if(mActObserver != null){
					mResponse.addObserver(mActObserver);
				}
				mResponse.setStatus(mRequest.getRequestType());
			}
		});
	}
	
	public Request getRequest() {
		return mRequest;
	}
	public Response getResponse(){
		return mResponse;
	}

}
