/*
 * Plays one teaching's audio with MediaPlayer from a link passed in the intent, showing its title,
 * description and picture. playMusic builds and prepares the player on the first tap; onPrepared
 * starts playback and launches a thread that, while isPlaying is true, reads the position once a
 * second, has updateTimeMusic format total, elapsed and remaining times on the UI thread, and
 * moves the seek bar. pauseMusic and stopMusic clear isPlaying to end that thread, and stopMusic
 * also releases the player so the next play starts a fresh one. isPlaying and the position survive
 * recreation through saved state.
 */
package com.milalor.amigosdedeus.podcast;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.milalor.amigosdedeus.R;

import java.io.IOException;

public class ShowEnsinoActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    /**
     * Milliseconds; currentTime is where onPrepared seeks to on start, 0 after stopMusic or the
     * position saved before recreation.
     */
    private long currentTime, duration;
    /**
     * player is null until the first play and again after stop or destroy; each button handler
     * checks it for null first.
     */
    private MediaPlayer player, nextPlayer;
    /**
     * tvTime2 shows elapsed and tvTime3 remaining time as mm:ss, while tvTime receives the
     * combined total / elapsed text from onPrepared's polling.
     */
    private TextView textTituloEnsinoShow, textDescrEnsinoShow, tvTime, tvTime2, tvTime3;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView imageFotoEnsinoShow;
    /**
     * Shared with the polling thread, which keeps looping only while this is true.
     */
    private boolean isPlaying;
    private SeekBar seekProgress;
    /**
     * Audio address read from the link_ensino extra; playMusic uses it as the data source.
     */
    public String linkEnsino;
    private Button buttonPause,buttonPlay, buttonStop;



    @Override
    protected void onCreate(Bundle savedInstanceState) {        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ensino);
        setTitle("Intercessão Profética");
        textTituloEnsinoShow = findViewById(R.id.textTituloEnsinoShow);
        textDescrEnsinoShow = findViewById(R.id.textDescrEnsinoShow);
        imageFotoEnsinoShow = findViewById(R.id.imageFotoEnsinoShow);
        seekProgress = findViewById(R.id.seekProgress);

        buttonPause = findViewById(R.id.buttonPause);
        buttonPlay = findViewById(R.id.buttonPlay);
        buttonStop = findViewById(R.id.buttonStop);
        // Only Play is visible at first; Pause appears once the player is prepared.
        buttonPause.setVisibility(View.INVISIBLE);

        Intent ensinoSelecionado = getIntent();
        String ensinoDescr = ensinoSelecionado.getStringExtra("descr");
        String ensinoTitulo = ensinoSelecionado.getStringExtra("titulo");
        String ensinoFoto = ensinoSelecionado.getStringExtra("foto");
        linkEnsino = ensinoSelecionado.getStringExtra("link_ensino");

        // Title and description pass through fromHtml, so HTML markup in them is shown as styled
        // text.
        textTituloEnsinoShow.setText(Html.fromHtml(ensinoTitulo));
        textDescrEnsinoShow.setText(Html.fromHtml(ensinoDescr));

        // Without a foto extra the app's own drawable is shown instead of loading a picture.
        if(ensinoFoto !=null){
            Uri url = Uri.parse(ensinoFoto);
            Glide.with(this)
                    .load(url)
                    .into(imageFotoEnsinoShow);
        }else{
            imageFotoEnsinoShow.setImageResource(R.drawable.amigosdedeus);
        }

        tvTime = findViewById(R.id.tvTime);
        tvTime2 = findViewById(R.id.tvTime2);
        tvTime3 = findViewById(R.id.tvTime3);

        // On recreation the saved values are restored and, if audio was playing, a new player is
        // prepared; onPrepared then seeks to currentTime so playback resumes where it was.
        if (savedInstanceState!=null){
            duration = savedInstanceState.getLong("duration");
            currentTime = savedInstanceState.getLong("currentTime");
            isPlaying = savedInstanceState.getBoolean("isPlaying");
            if(isPlaying){
                // Passing null works because playMusic never reads its view argument.
                playMusic(null);
            }
        }
        //Definir o tempo final da musica no seekbar
        seekProgress.setMax(0);
        //quando alterar o progresso do SeekBar
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //SeekBar foi movido (arrastado)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //se o usuário moveu o progresso
                if (fromUser && player != null) {
                    //atualizar o MediaPlayer
                    player.seekTo(progress);
                }

                Log.i("Progress2", "Progress " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isPlaying ends the polling loop before the player is released; a poll already
        // running gets IllegalStateException, which ends the loop.
        isPlaying = false;
        if (player != null) {
            // stop then release frees the player's resources; nulling the field is what the other
            // handlers' null checks rely on.
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // isPlaying is true only while audio plays, not while paused, so recreation after a pause
        // leaves the player unprepared until Play is tapped.
        outState.putBoolean("isPlaying", isPlaying);
        // The position is saved only when a player exists; otherwise restoration reads the default
        // 0.
        if (player != null) {
            outState.putLong("currentTime", player.getCurrentPosition());
        }
    }

    public void playMusic(View view) {

        // First tap, or first after stop, creates and prepares a player; later taps resume the
        // paused one.
        if(player==null) {
            try {
                String url = linkEnsino;
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(url);
                player.prepareAsync(); // might take long! (for buffering, etc)
                // Pause is shown by onPrepared: a player still preparing cannot pause.
                buttonPlay.setVisibility(View.INVISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                // Attaching listeners after prepareAsync works because preparation finishes
                // asynchronously and onPrepared is reported later on this thread.
                player.setOnBufferingUpdateListener(this);
                player.setOnCompletionListener(this);
                player.setOnErrorListener(this);
                player.setOnPreparedListener(this);
                player.setOnSeekCompleteListener(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // The link did not open: the player is let go, so the next tap builds a new one.
                player.release();
                player = null;
            }
        }else {
            // Resume path: start from the paused position and begin a new polling thread, since
            // pausing cleared isPlaying and ended the old one.
            player.start();
            isPlaying = true;
                // Here tvTime3 is the target; updateTimeMusic writes the combined text and then
                // the remaining time to it, so the remaining time is what stays shown.
                updateTimeMusicThread(player, tvTime3);
            buttonPlay.setVisibility(View.INVISIBLE);
            buttonPause.setVisibility(View.VISIBLE);
        }
    }

    public void pauseMusic(View view){
        // Cleared before pausing so the polling thread stops at its next check; the player keeps
        // its position for the next playMusic call.
        isPlaying =false;
        if (player != null) {
            player.pause();
            buttonPlay.setVisibility(View.VISIBLE);
            buttonPause.setVisibility(View.INVISIBLE);
        }
    }
    public  void forwMusic(View view){
        if (player !=null){
            int changeValue = player.getCurrentPosition();
            // Jumps 30 000 ms ahead: at 01:10 (70 000 ms) it seeks to 01:40 (100 000 ms).
            changeValue = changeValue+ 30*1000;
            player.seekTo(changeValue);
        }
    }
    public void rewMusic(View view){
        if (player !=null){
            int changeValue = player.getCurrentPosition();
            // Jumps 30 000 ms back: at 01:10 (70 000 ms) it seeks to 00:40 (40 000 ms).
            changeValue = changeValue- 30*1000;
            player.seekTo(changeValue);
        }
    }

    public void stopMusic(View view){
        // Clears isPlaying first so polling ends; the player is then released and nulled, so the
        // next playMusic creates and prepares a new one from the start.
        isPlaying = false;
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            // Resetting currentTime makes the next onPrepared seek to 0 rather than to a position
            // restored from saved state.
            currentTime = 0;
            tvTime.setText("");
            tvTime2.setText("00:00");
            tvTime3.setText("00:00");
            buttonPlay.setVisibility(View.VISIBLE);
            buttonPause.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Formats three mm:ss strings from milliseconds: total, elapsed and remaining. The polling
     * thread calls it, so the view updates are posted with runOnUiThread.
     */
    public void updateTimeMusic(final long duration, final long currentTime, final TextView tv) {
        Log.i("tempo2", "currentTime : " + currentTime);
        runOnUiThread(new Runnable() {
            public void run() {
                int contMin1, contSeg1;
                String textTime1, textTime2, textTime3;
                // Whole seconds are split into minutes and seconds: 125 000 ms gives 125 s, so 2
                // min 5 s, shown as 02:05 after zero padding.
                long converDuration = duration / 1000;
                contMin1 = (int) (converDuration / 60);
                contSeg1 = (int) (converDuration % 60);

                if (contMin1 < 10) {
                    textTime1 = "0" + contMin1;
                } else {
                    // Minutes past 99 are written in full, so 125 min shows as 125 and the field
                    // widens.
                    textTime1 = contMin1 + "";
                }
                textTime1 += ":";
                if (contSeg1 < 10) {
                    textTime1 += "0" + contSeg1;
                } else {
                    textTime1 += contSeg1;
                }

                int contMin2, contSeg2;
                // Same conversion for the elapsed time: 65 000 ms shows as 01:05.
                long convertCurrentTime = currentTime / 1000;
                contMin2 = (int) (convertCurrentTime / 60);
                contSeg2 = (int) (convertCurrentTime % 60);

                if (contMin2 < 10) {
                    textTime2 = "0" + contMin2;
                } else {
                    textTime2 = contMin2 + "";
                }
                textTime2 += ":";
                if (contSeg2 < 10) {
                    textTime2 += "0" + contSeg2;
                } else {
                    textTime2 += contSeg2;
                }

                int contMin3, contSeg3;
                // Remaining time; with 125 000 total and 65 000 elapsed it is 60 s, shown as
                // 01:00.
                long aux = (duration - currentTime) / 1000;
                Log.i("aux2", "Aux: " + aux);
                // Hides tvTime, made visible by playMusic when preparing starts, once some time
                // remains.
                if(aux >0){
                    tvTime.setVisibility(View.INVISIBLE);
                }

                // A negative remainder, when the position exceeds the duration, skips the whole
                // update, leaving the previous texts and seek bar range as they are.
                if(aux>=0 ){
                    contMin3 = (int) (aux / 60);
                    contSeg3 = (int) (aux % 60);

                    if (contMin3 < 10) {
                        textTime3 = "0" + contMin3;
                    } else {
                        textTime3 = contMin3 + "";
                    }
                    textTime3 += ":";
                    if (contSeg3 < 10) {
                        textTime3 += "0" + contSeg3;
                    } else {
                        textTime3 += contSeg3;
                    }
                    // tv receives total / elapsed, e.g. 02:05 / 01:05.
                    tv.setText( textTime1 + " / " + textTime2);
                    tv.setText( textTime1 + " / " + textTime2);
                    tvTime2.setText(textTime2);
                    tvTime3.setText(textTime3);
                    // The seek bar range is the duration in milliseconds, matching the positions
                    // given to setProgress and seekTo.
                    seekProgress.setMax((int) duration);
                    Log.i("tempo2", "aux " + aux + "Duration " + duration);

                }

            }
        });
    }

    /**
     * Polls the player once a second while isPlaying is true. An IllegalStateException from a
     * released player ends the loop, since that player gives no more times.
     */
    public void updateTimeMusicThread(final MediaPlayer mp, final TextView tv) {
        new Thread() {
            @Override
            public void run() {
                // Each pass reads duration and position, formats them through updateTimeMusic and
                // moves the seek bar, then sleeps a second, so the display lags by up to one
                // second.
                while (isPlaying) {
                    try {
                        updateTimeMusic(mp.getDuration(), mp.getCurrentPosition(), tv);
                        Log.i("tempo2", "mp " + mp.getCurrentPosition() );
                        Log.i("tempo2", "isPlaying: "+ isPlaying);
                      // setProgress here reports fromUser as false, so the seek bar listener does
                      // not seek the player back to the spot it already holds.
                      seekProgress.setProgress(mp.getCurrentPosition());
                        Thread.sleep(1000);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        break;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i("Script", "onPrepared()");
        // Set before the polling thread is launched below, so its loop runs.
        isPlaying = true;
        buttonPause.setVisibility(View.VISIBLE);
        mp.start(); //starts immediately
        //nextPlayer can be a new MediaPlayer object similar to this
        mp.setNextMediaPlayer(nextPlayer); //next MediaPlayer to start when this player is finished
        mp.setVolume(1.0f,1.0f);
        // Seeks, after starting, to the saved position: 0 on a fresh start, or the position kept
        // across recreation.
        mp.seekTo((int) currentTime);   //set the start position in milli-seconds

        updateTimeMusicThread(mp, tvTime);

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.i("Script", "onError()");
        // Returning false leaves the error unhandled here, so MediaPlayer goes on to call
        // onCompletion.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion only logs; isPlaying stays true, so polling continues after the track ends
        // until pause, stop or destroy.
        Log.i("Script", "onCompletion()");
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Log.i("Script", "onSeekComplete()");
    }
}
