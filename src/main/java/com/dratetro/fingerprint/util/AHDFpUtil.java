/*
 * Drives a fingerprint reader through LibFp on background threads, for one of three jobs: showing
 * a live image, enrolling templates from two captures each, or searching stored templates for a
 * match. Each start method creates a new thread that polls the device and decodes the uploaded
 * bitmap into the ImageView through post. It reports progress to the Handler as Messages whose
 * what is one of the MSG_ constants and whose args carry a result code, index or score. The static
 * volatile bContinue flag is shared by every thread: each start method sets it true, and
 * setFpCancel sets it false so that a running loop stops at its next check.
 */
package com.dratetro.fingerprint.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.hdsoft.fingerprint.LibFp;

public class AHDFpUtil{

	/**
	 * Static and volatile so that a write from setFpCancel on the UI thread is seen by whichever
	 * worker is polling; because it is shared by all instances, cancelling one stops loops started
	 * by any of them.
	 */
	private static volatile boolean bContinue=true;
	private final static int MSG_CMD=0;
	private final static int MSG_EXIT=1;
	private final static int MSG_INFO=2;
	private final static int MSG_FIND=3;
	private final static int MSG_CANCEL=4;
	private final static int MSG_CLEAN=5;

	private ImageView iv;
	private static TextView tvInfo;

	public AHDFpUtil(boolean bContinue, ImageView imageView, TextView textView, Handler mHandler) {
		AHDFpUtil.bContinue = bContinue;
		iv = imageView;
		handler=mHandler;
	}

	/**
	 * Loops only while FpGetImage or FpUpBMP returns 2, sending MSG_CMD with that result on every
	 * pass; a completed upload (0) or any other code ends the thread without MSG_CANCEL.
	 */
	public void getFpImage()
	{
		bContinue=true;
		new Thread(new Runnable() {
			public void run() {
				int res=0;
				int iViewID=-1;
				int timeout=10000;
				// The same size is passed as capacity to FpUpBMP and as length to decodeByteArray,
				// so the whole buffer is decoded whatever lenImg reports.
				byte[] pBmpImg=new byte[74806];
				int[] lenImg=new int[1];

				while(bContinue)
				{
					res=LibFp.FpGetImage(iViewID,timeout);
					if (res==0)
					{
						res=LibFp.FpUpBMP(iViewID,pBmpImg,74806,lenImg,timeout);
						if(res==0)
						{
							// Decoding runs on the worker thread; only setImageBitmap is posted,
							// since views may be touched only on the UI thread.
							final Bitmap bm= BitmapFactory.decodeByteArray(pBmpImg,0,74806);
							iv.post(new Runnable() {
								@Override
								public void run() {
									iv.setImageBitmap(bm);
								}
							});
						}
					}
					sendInfo(handler,MSG_CMD,res);
					// keep polling only while the device reports code 2
					if(res!=2)
					{
						return;
					}
					try {
						Thread.sleep(150);
					} catch (InterruptedException e) {

					}
				}

				// Reached only when bContinue was cleared between polls.
				sendInfo(handler,MSG_CANCEL,0);

			}
		}).start();
	}

	/**
	 * Enrols templates in a loop until cancelled or an error occurs. It sends MSG_INFO with arg1 0
	 * before each capture, 1 after the image is shown, and 2 after a store, with the index in
	 * arg2. pLen first holds the count from FpValidTempleteNum and is used as the next storage
	 * index.
	 */
	public void inputFpEnrol()
	{
		bContinue=true;
		new Thread(new Runnable() {
			public void run() {
				int res=0;
				int iViewID=-1;
				int timeout=10000;
				int step=1;
				byte[] pBmpImg=new byte[74806];
				int[] lenImg=new int[1];
				short[] pLen=new short[1];

				// If the count cannot be read, the thread ends without sending any message.
				res=LibFp.FpValidTempleteNum(iViewID,pLen,timeout);
				if(res!=0)
				{
					return ;
				}

				sendInfo(handler,MSG_INFO,0);

				while(bContinue)
				{
					res=LibFp.FpGetImage(iViewID,timeout);
					if (res==0)
					{
						// The byte step selects character buffer 1 or 2, so two captures fill both
						// buffers before merging.
						res=LibFp.FpGenChar(iViewID,(byte) step,timeout);
						if(res==0)
						{
							res=LibFp.FpGetImage(iViewID,timeout);
							if(res==0)
							{
								res=LibFp.FpUpBMP(iViewID,pBmpImg,74806,lenImg,timeout);
								if(res==0)
								{
									final Bitmap bm= BitmapFactory.decodeByteArray(pBmpImg,0,74806);
									iv.post(new Runnable() {
										@Override
										public void run() {
											iv.setImageBitmap(bm);
										}
									});
									sendInfo(handler,MSG_INFO,1);

									// wait until the finger is lifted (code 2)
									while((res=LibFp.FpGetImage(iViewID, timeout))!=2)
									{
										// A fresh image (0) means the wait goes on, with a cancel
										// check and a 150 ms pause; any other code aborts with
										// MSG_EXIT.
										if(res==0)
										{
											if(!bContinue)
											{
												sendInfo(handler,MSG_CANCEL,0);
												return;
											}

											try
											{
												Thread.sleep(150);
											}
											catch (InterruptedException ex)
											{

											}
										}
										else
										{
											sendInfo(handler,MSG_EXIT,res);
											return;
										}
									}
								}
							}

							// Example: the first pass with step 1 only sets step to 2. The next
							// pass merges the buffers, stores at pLen[0], say 5, sends MSG_INFO 2
							// with 5, then moves pLen to 6 and step back to 1.
							if(step==2)
							{
								res=LibFp.FpRegModel(iViewID,timeout);
								if(res==0)
								{
									res=LibFp.FpStoreChar(iViewID,(byte) step,pLen[0],timeout);
									if(res==0)
									{
										sendInfo(handler,MSG_INFO,2,pLen[0]);
										pLen[0]++;
										step=1;
									}
								}
								if(res!=0)
								{
									sendInfo(handler,MSG_EXIT,res);
									return;
								}

							}
							else
							{
								step=2;
								sendInfo(handler,MSG_INFO,0);
							}

						}
					}
					// Code 2 repeats the loop at once, without sleeping.
					if(res!=0&&res!=2)
					{
						sendInfo(handler,MSG_EXIT,res);
						return;
					}
				}
				sendInfo(handler,MSG_CANCEL,0);

				return ;

			}
		}).start();
	}

	/**
	 * Makes one match attempt. It captures, extracts into buffer 1, shows the uploaded image and
	 * searches stored templates, then returns after sending either MSG_FIND (page in arg1, score
	 * in arg2) or MSG_EXIT with the search result.
	 */
	public void inputFpMatch()
	{
		bContinue=true;
		new Thread(new Runnable() {
				public void run() {

					int res=0;
					int iViewID=-1;
					int timeout=10000;
					byte[] pBmpImg=new byte[74806];
					int[] lenImg=new int[1];
					short[] pLen=new short[1];
					short[] pPage=new short[1];
					short[] pScore=new short[1];


					res=LibFp.FpValidTempleteNum(iViewID,pLen,timeout);
					if(res!=0)
					{
						return ;
					}
					while(bContinue)
					{
						res=LibFp.FpGetImage(iViewID,timeout);
						if (res==0)
						{
							res=LibFp.FpGenChar(iViewID,(byte)1,timeout);
							if(res==0)
							{
								res=LibFp.FpGetImage(iViewID,timeout);
								if(res==0)
								{
									res=LibFp.FpUpBMP(iViewID,pBmpImg,74806,lenImg,timeout);
									if(res==0)
									{
										final Bitmap bm= BitmapFactory.decodeByteArray(pBmpImg,0,74806);
										iv.post(new Runnable() {
											@Override
											public void run() {
												iv.setImageBitmap(bm);
											}
										});
										// Searches indexes from 0 over the count read at the
										// start, pLen[0].
										res=LibFp.FpSearch(iViewID, (byte)1,(short)0,pLen[0],pPage,pScore,timeout);
										if(res==0)
										{
											sendInfo(handler,MSG_FIND,pPage[0],pScore[0]);
										}
										else
										{
											sendInfo(handler, MSG_EXIT, res);

										}
										return;
									}
								}

							}


						}
						// While the reader keeps answering 2, MSG_CMD is sent and polling repeats
						// without a pause.
						if(res==2)
						{
							sendInfo(handler,MSG_CMD,res);
						}
						else if(res!=0)
						{
							sendInfo(handler,MSG_EXIT,res);
							return;
						}

					}
					sendInfo(handler,MSG_CANCEL,0);
				}
		}).start();

	}

	/**
	 * Only clears the flag; a thread blocked in a LibFp call finishes that call, which can last up
	 * to its 10000 timeout, before it sees the change.
	 */
	public void setFpCancel()
	{
		bContinue=false;
	}

	Handler handler;

	/**
	 * obtainMessage takes a pooled Message bound to this handler, so handleMessage runs on the
	 * handler's thread.
	 */
	private void sendInfo(Handler handler,int what,int value) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = value;
		handler.sendMessage(msg);
	}
	/**
	 * Used where two values must travel together: index and score for MSG_FIND, or stage and index
	 * for MSG_INFO.
	 */
	private void sendInfo(Handler handler,int result, int rcvCount, int score) {
		Message msg = handler.obtainMessage();
		msg.what = result;
		msg.arg1 = rcvCount;
		msg.arg2 = score;
		handler.sendMessage(msg);
	}
}
