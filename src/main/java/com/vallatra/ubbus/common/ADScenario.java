/*
 * Keeps the advertisement list as a process-wide singleton, downloads missing ad files in chunks,
 * and rotates them in a banner ImageView. setVersion compares the received version and, on a
 * change, deletes stored files and empties the list. setADItem adds items, marks those whose
 * stored file is missing or the wrong size, and shuffles the list. getReqBody asks for the first
 * item still needing download; recvResBody copies each returned chunk at its offset, then requests
 * the next chunk or writes the finished file. showADBanner and clickADBanner share mShowIndex and
 * mShowTime to know which item is on screen and until when.
 */
package com.vallatra.ubbus.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.vallatra.ubbus.sock.body.App_Body0107;
import com.vallatra.ubbus.sock.body.App_Body0108;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

public class ADScenario
{
    /**
     * Version of the current list; 0 until one is set, and setVersion does not ask for a reload
     * when both the version and the list are empty.
     */
    private int mVersion;
    private int mRandom = 0;
    private ArrayList<ADItemVO> mItemList = new ArrayList<>();
    /**
     * One random Glide signature created per process and exposed by getMDefaultKey.
     */
    private ObjectKey mDefaultKey = new ObjectKey(UUID.randomUUID().toString());
    /**
     * Index into mItemList of the banner on screen.
     */
    private int mShowIndex;
    /**
     * Wall-clock milliseconds until which the current banner stays; 0 means nothing has been shown
     * since the last reset.
     */
    private long mShowTime;
    /**
     * Size of the banner view, measured after its layout; showADBanner draws nothing until both
     * values are non-zero.
     */
    private int mWidth, mHeight;

    /**
     * Instance 생성
     */
    private static volatile ADScenario mInstance;
    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ADScenario getInstance()
    {
        if (mInstance == null)
        {
            synchronized (ADScenario.class)
            {
                if (mInstance == null)
                {
                    mInstance = new ADScenario();
                }
            }
        }
        return mInstance;
    }

    private ADScenario()
    {
    }

    /**
     * Sets the version and empties the list without touching stored files or the show state,
     * unlike setVersion.
     */
    void initVer(final int version)
    {
        mVersion = version;
        mItemList.clear();
    }

    /**
     * Resets the list and the rotation, then deletes every file in the ad directory, or creates
     * the directory if it is absent, and finally asks the AppManager handler to clear cached
     * files.
     */
    private void clearFiles()
    {
        final String path = AppManager.getInstance().getMADFileDir();
        File adir = new File(path);

        mItemList.clear();
        mShowIndex = 0;
        mShowTime = 0;
        if(!adir.exists())
        {
            DLog.v(adir.getAbsolutePath() + " Make Dir " + adir.mkdirs());
        }
        else
        {
            //기본경로 파일 삭제
            for(final File f : adir.listFiles())
            {
                DLog.v("Old AD File Delete " + f.getName() + " " + f.delete());
            }
        }

        AppManager.getInstance().getMHandler().sendEmptyMessage(AppManager.MSG_CLEAR_CACHE_FILE);
    }

    //AD Item check for install
    private void checkFile(final ADItemVO item)
    {
        // The name is appended directly to getMADFileDir, so that path must end with a separator.
        final String path = AppManager.getInstance().getMADFileDir() + item.getMFileName();
        File file = new File(path);

        //없거나 사이즈 다르면 받아야지.
        if(file.exists() == false || file.length() != item.getMFileSize())
        {
            // Only existence and length are checked; for example, an expected 20480 bytes against
            // a stored 8192, or an absent file of length 0, marks the item for download.
            DLog.v("checkFile " + path + " " + file.length());
            item.setMNeedDownload(true);
        }
    }

    /**
     * AD 파일 다운로드 시작시, 업데이트 결과에 따라서 수정될때마다 불린다
     * @return
     */
    App_Body0107 getReqBody()
    {
        // Stays null when no item needs downloading, which tells the caller that downloading is
        // finished.
        App_Body0107 body = null;

        for(final ADItemVO its : mItemList)
        {
            //다운로드 필요한거 검색
            if(its.isMNeedDownload())
            {
                //요청할 파일 메세지를 작성해서 던진다
                body = new App_Body0107();
                // The buffer is allocated once at full size and kept across calls, so a resumed
                // item continues at mDownIndex.
                if(its.getMFileData() == null)
                {
                    its.setMFileData(new byte[its.getMFileSize()]);
                }

                body.setFileNm(its.getMFileName());
                // Requests start at mDownIndex, which is 0 for a fresh item.
                body.setMFileIndex(its.getMDownIndex());
                break;
            }
        }
        return body;
    }

    /**
     * 다운로드 진행하는동안 서버에서 날아온 응답을 처리하여, 다음 요청해야할 내용을 생성
     * @param body
     * @return
     */
    App_Body0107 recvResBody(final App_Body0108 body)
    {
        // Only the first item whose name matches is handled; the break stops the loop even when
        // the offset did not match, in which case the response is dropped and the next request is
        // built.
        for(final ADItemVO its : mItemList)
        {
            //응답 파일명과 다른 아이템은 건너뛴다
            if(its.getMFileName().equals(body.getFileNm()) == false) continue;

            //요청한 명령과 날아온 명령이 인덱스가 일치하는지 검사
            if(its.getMDownIndex() == body.getMReqFileIndex())
            {
                // Rejects empty chunks and chunks past the end; for example, size 1000, offset 900
                // and 200 bytes give 1100 > 1000, so every file and the list are cleared and null
                // stops the download.
                if(body.getMDataSize() == 0 || body.getMReqFileIndex()+body.getMDataSize() > its.getMFileSize())
                {
                    //서버에서 던져준 자료가 이상하면 받을때까지 그냥 다 설치 취소한다
                    clearFiles();
                    return null;
                }

                //데이터 정상 수신 이어붙이자.
                System.arraycopy(body.getMFileData(), 0, its.getMFileData(), its.getMDownIndex(), body.getMDataSize());
                //다음 다운로드할 위치 보관
                its.setMDownIndex(body.getMReqFileIndex() + body.getMDataSize());

                // Example: size 1000, offset 600 and a 400-byte chunk give index 1000, which saves
                // the file; a 300-byte chunk gives 900, and the next request starts there.
                if(its.getMDownIndex() != its.getMFileSize())
                {
                    //중간에 작업중이면 요청만 만들자.
                    App_Body0107 req = new App_Body0107();
                    req.setFileNm(its.getMFileName());
                    req.setMFileIndex(its.getMDownIndex());
                    return req;
                }

                //다운로드 완료, 파일로 저장
                final String path = AppManager.getInstance().getMADFileDir() + its.getMFileName();
                File save = new File(path);
                try
                {
                    // The canonical-path check keeps a file name holding path parts such as ..
                    // from writing outside the ad directory.
                    if(isInsideDir(new File(AppManager.getInstance().getMADFileDir()), save))
                    {
                        try (FileOutputStream output = new FileOutputStream(save)) {
                            output.write(its.getMFileData());
                        }
                    }
                    else
                    {
                        DLog.e("File Path Error " + path);
                    }
                }
                catch(IOException ie)
                {
                    DLog.e("File Write Error " + ie.getMessage());
                }
                finally
                {
                    //성공했던 못했던 다운로드 끝났으니까 삭제한다
                    its.setMNeedDownload(false);
                    // This also runs after a write or path failure, so getReqBody skips the item
                    // from then on and its buffer is released.
                    its.setMFileData(null);
                }
            }
            break;
        }

        //다음것을 소환해보자.
        return getReqBody();
    }

    /**
     * The trailing separator stops a sibling such as ad-old from counting as inside ad; canonical
     * paths resolve .. and symbolic links and can throw IOException.
     */
    private static boolean isInsideDir(final File base, final File file) throws IOException
    {
        final String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }




    //AD management
    /**
     * BIS 버전이 수신되면 이전것과 비교해서 AD 설치시작.
     * 버전이 변경되면, ADList도 새로 초기화 되어서 download를 기다린다
     * @param ver
     */
    public boolean setVersion(final int ver)
    {
        if(ver == mVersion)
        {
            //버전이 같아도 아이템이 하나도 없으면 재요청 시도해야 함
            if(mVersion != 0 && mItemList.size() == 0)
            {
                // A non-zero version with no items means the list never arrived, so true asks the
                // caller to request it again.
                DLog.v("ADScenario Reload List " + mVersion);
                return true;
            }
            return false;
        }

        //변경 됬음
        DLog.v("ADScenario Change Version " + mVersion + " -> " + ver);
        mVersion = ver;
        // A new version discards all stored files and the item list before the new list is
        // received.
        clearFiles();
        AppManager.getInstance().setSharedPreferencesData(3);
        return true;
    }

    //AD 목록 갯수
    public int getCount()
    {
        return mItemList.size();
    }

    public void setADItem(ADItemVO item)
    {
        // The item is marked for download before it is added, so getReqBody can pick it up.
        checkFile(item);
        item.setMKey(new ObjectKey(UUID.randomUUID().toString()));
        mItemList.add(item);
        // The list is reshuffled on every add, so item positions are not stable across calls.
        Collections.shuffle(mItemList, new Random());
    }

    public ADItemVO getADItem(final int idx)
    {
        // Returns null for an index past the end of the list.
        if(idx < mItemList.size())
        {
            return mItemList.get(idx);
        }
        return null;
    }

    /**
     * Returns the seconds until the caller should call again: 0 when nothing was drawn, the
     * remaining time while the current banner is due, or the new item's display time.
     */
    public int showADBanner(ImageView ivTarget, final int idx)
    {
        if(mItemList.size() == 0)
        {
            //혹시모를 아이템 로테이션 초기화
            mShowIndex = 0;
            DLog.v("showADBanner ItemList empty");
            return 0;
        }

        // A call made before the view is measured only posts a measurement to run after layout; a
        // later call draws.
        if(mWidth == 0 || mHeight == 0)
        {
            ivTarget.post(new Runnable()
            {
                @Override
                public void run()
                {
                    mWidth = ivTarget.getWidth();
                    mHeight = ivTarget.getHeight();
                    DLog.v("ADBanner " + mWidth + "*" + mHeight);
                }
            });
            return 0;
        }

        final AppManager am = AppManager.getInstance();
        long lNow = System.currentTimeMillis();
        // While the current banner is still due it is redrawn and the remaining whole seconds plus
        // one are returned; for example, 2500 ms left gives 2 + 1 = 3.
        if(lNow <= mShowTime)
        {
            DLog.v("showADBanner now " + lNow + " next ShowTime " + mShowTime);

            //이전거를 내밀어도 안전하냐를 한번 짚고 넘어가자.
            if (mShowIndex < mItemList.size())
            {
                ADItemVO item = mItemList.get(mShowIndex);
                {
                    // Clearing first cancels any Glide load still pending into the view.
                    Glide.with(am.getMContext()).clear(ivTarget);
                    RequestBuilder<Drawable> glideRequest = Glide.with(am.getMContext())
                            .load(new File(AppManager.getInstance().getMADFileDir() + item.getMFileName()))
                            .signature(item.getMKey());
                    // override decodes the image at the measured view size, and centerInside fits
                    // it without cropping.
                    glideRequest.override(mWidth, mHeight).centerInside().into(ivTarget);
                    //아이템이 표시되고 있으므로 시간 초기화 하지 않는다
                    //남은 표시 시간(초)
                    return (int)((mShowTime-lNow) / 1000) + 1;
                }
            }
            else
            {
                //어쨌건 에러 상태다 초기화시킨다
                mShowIndex = 0;
                mShowTime = 0;
                DLog.v("showADBanner ShowIndex reset 1");
            }
        }

        //다음거 내밀어야지
        if(mShowTime > 0) mShowIndex++;


        // Wraps an index that has run past the end back to 0 and resets the show time.
        if (mItemList.size() <= mShowIndex)
        {
            mShowIndex = 0;
            mShowTime = 0;
            DLog.v("showADBanner ShowIndex reset 2");
        }

        // The item at the caller's idx is drawn and becomes mShowIndex, replacing the index
        // computed above.
        ADItemVO item = mItemList.get(idx);
        mShowIndex = idx;

        //이게 안나와서 이전거를 띄울수 없다
        if (item == null)
        {
            //어쨌건 에러 상태다 초기화시킨다
            mShowIndex = 0;
            DLog.v("showADBanner get Fail");
            return 0;
        }

        {
            Glide.with(am.getMContext()).clear(ivTarget);
            RequestBuilder<Drawable> glideRequest = Glide.with(am.getMContext())
                    .load(new File(am.getMADFileDir() + item.getMFileName()))
                    .signature(item.getMKey());
            glideRequest.override(mWidth, mHeight).centerInside().into(ivTarget);
            DLog.v("showADBanner 2 " + item.getMFileName() + " " + item.getMKey());
        }
        lNow = System.currentTimeMillis();
        // Example: a display time of 5 sets mShowTime 5000 ms ahead and returns 5.
        mShowTime = lNow + item.getMDisplayTime()*1000;
        return item.getMDisplayTime();
    }

    public void clickADBanner()
    {
        DLog.v("Click Banner image");
        // A click acts only after a banner has been shown since the last reset, and opens the
        // current item's URL in another app through ACTION_VIEW.
        if(mItemList.size() > 0 && mShowTime > 0)
        {
            // Any exception, such as a null URL or no app to open it, is logged and the click is
            // ignored.
            try
            {
                ADItemVO item = mItemList.get(mShowIndex);

                if(item.getMURL().length() > 0)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getMURL()));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppManager.getInstance().getMContext().startActivity(intent);
                }
            }
            catch (Exception ex)
            {
                DLog.e("clickADBanner " + ex.toString());
            }
        }
    }

    public ObjectKey getMDefaultKey() {
        return this.mDefaultKey;
    }

    public int getMVersion() {
        return this.mVersion;
    }
}
