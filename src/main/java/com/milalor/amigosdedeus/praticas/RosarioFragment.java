/*
 * Runs a step-by-step rosary screen: the next and previous buttons move the step counter prox
 * between 0 and 62, and contas or contasdown reveal or hide one bead view per step, vibrate at
 * each pn bead and set the prayer text for that step. The weekday, read once in onCreateView,
 * picks the set of mysteries. locMisterio maps that weekday plus numMisterio to a mystery title
 * and image, and contas raises numMisterio at steps 17, 28, 39 and 50 through the hidden seek bar.
 * The switch decides whether oracoes fills the shared prayer strings from resources or with
 * placeholders, and whether the prayer text is shown. Step 61 shows the closing prayer, and step
 * 62 hides everything and starts over.
 */
package com.milalor.amigosdedeus.praticas;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * The counter, the mystery number and the prayer strings are instance fields shared by the
 * listeners and the step methods. A change to what contas does at a step therefore usually needs
 * the matching undo in contasdown.
 */
public class RosarioFragment extends Fragment {


    private Button buttonProximo;
    private Button buttonAnterior;
    /**
     * Never shown to the user; its progress carries the mystery number. Its listener copies any
     * progress change into numMisterio and redraws the title through locMisterio.
     */
    private SeekBar seekMisterios;
    /**
     * Bead views: contas shows them one per step in the order pn1, av1-av3, pn2, av4-av13, pn3,
     * av14-av23, pn4, av24-av33, pn5, av34-av43, pn6, av44-av53. contasdown hides them in reverse,
     * and step 62 hides them all.
     */
    private TextView av1,av2,av3,av4,av5,av6,av7,av8,av9,av10,av11,av12,av13,av14,av15,av16,av17,av18,av19,av20,av21,av22,av23,av24,av25,av26,av27,av28,av29,av30,
            av31,av32,av33,av34,av35,av36,av37,av38,av39,av40,av41,av42,av43,av44,av45,av46,av47,av48,av49,av50,av51,av52,av53,
    pn1,pn2,pn3,pn4,pn5,pn6,textViewCreio,textViewMisterioNum,textViewDiaSemana,textViewMisterioNome,textViewOracoes,textViewContemple;
    private Switch switchOracoes;
    private ImageView imgcontemplacao;
    /**
     * numMisterio is the current mystery, 1 to 5 in normal use. diaSem is Calendar.DAY_OF_WEEK, 1
     * for Sunday through 7 for Saturday. Together they select the branch in locMisterio.
     */
    public int numMisterio=1, diaSem;
    /**
     * oracaoType records which prayer the current step belongs to ("creio", "pai1", "pai" or
     * "ave") so oracoes can redisplay it. checkSwitchOracoes mirrors the switch as "on" or "off".
     */
    private String Misterio,diaDaSemana,oracaoType,checkSwitchOracoes;
    /**
     * Step counter: 0 means nothing has started, 1 to 61 are the steps contas applies, and contas
     * turns 62 back into 0. It is a boxed Integer, so each ++, -- and comparison with an int
     * literal unboxes it.
     */
    public Integer prox=0;
    private WebView webView;



    /**
     * Only creio is set in onCreateView; the others stay null until oracoes first runs. contas
     * calls oracoes at step 1, before any later step or contasdown branch reads them.
     */
    public String creio,aveMaria,paiNosso,gloria,salveRainha,anunciar;

    /**
     * Inflates the layout, fixes the day's mystery set, looks up every bead view and attaches the
     * switch, button and seek listeners before showing mystery 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ln = inflater.inflate(R.layout.fragment_rosario,container,false);

        // The weekday is read only here, so the mystery set stays the same for as long as this
        // view lives.
        Calendar c = Calendar.getInstance();
        Date date = new Date();
        c.setTime(date);
        diaSem = c.get(Calendar.DAY_OF_WEEK);
        // onDestroy resets the toolbar title only while SAIR still holds this value.
        MainActivity.SAIR ="NAO";

        // Hidden at once; from here on its progress is changed only by contas.
        seekMisterios = ln.findViewById(R.id.seekMisterios);
        seekMisterios.setVisibility(View.INVISIBLE);

        textViewMisterioNum=ln.findViewById(R.id.textViewMisterioNum);
        textViewDiaSemana=ln.findViewById(R.id.textViewDiaSemana);
        textViewMisterioNome  =ln.findViewById(R.id.textViewMisterioNome);
        buttonProximo = ln.findViewById(R.id.buttonProximo);
        buttonAnterior = ln.findViewById(R.id.buttonAnterior);
        textViewCreio = ln.findViewById(R.id.textViewCreio);

        textViewOracoes = ln.findViewById(R.id.textViewOracoes);
        switchOracoes = ln.findViewById(R.id.switchOracoes);
        textViewContemple = ln.findViewById(R.id.textViewContemple);
        pn1 = ln.findViewById(R.id.pn1); pn3 = ln.findViewById(R.id.pn3); pn5 = ln.findViewById(R.id.pn5);
        av1 = ln.findViewById(R.id.av1); pn4 = ln.findViewById(R.id.pn4); pn6 = ln.findViewById(R.id.pn6);
        av2 = ln.findViewById(R.id.av2); av19 = ln.findViewById(R.id.av19); av37 = ln.findViewById(R.id.av37);
        av3 = ln.findViewById(R.id.av3); av20 = ln.findViewById(R.id.av20); av38 = ln.findViewById(R.id.av38);
        pn2 = ln.findViewById(R.id.pn2); av21 = ln.findViewById(R.id.av21); av39 = ln.findViewById(R.id.av39);
        av4 = ln.findViewById(R.id.av4); av22 = ln.findViewById(R.id.av22); av40 = ln.findViewById(R.id.av40);
        av5 = ln.findViewById(R.id.av5); av23 = ln.findViewById(R.id.av23); av41 = ln.findViewById(R.id.av41);
        av6 = ln.findViewById(R.id.av6); av24 = ln.findViewById(R.id.av24); av42 = ln.findViewById(R.id.av42);
        av7 = ln.findViewById(R.id.av7); av25 = ln.findViewById(R.id.av25); av43 = ln.findViewById(R.id.av43);
        av8 = ln.findViewById(R.id.av8); av26 = ln.findViewById(R.id.av26); av44 = ln.findViewById(R.id.av44);
        av9 = ln.findViewById(R.id.av9); av27 = ln.findViewById(R.id.av27); av45 = ln.findViewById(R.id.av45);
        av10 = ln.findViewById(R.id.av10); av28 = ln.findViewById(R.id.av28); av46 = ln.findViewById(R.id.av46);
        av11 = ln.findViewById(R.id.av11); av29 = ln.findViewById(R.id.av29); av47 = ln.findViewById(R.id.av47);
        av12 = ln.findViewById(R.id.av12); av30 = ln.findViewById(R.id.av30); av48 = ln.findViewById(R.id.av48);
        av13 = ln.findViewById(R.id.av13); av31 = ln.findViewById(R.id.av31); av49 = ln.findViewById(R.id.av49);
        av14 = ln.findViewById(R.id.av14); av32 = ln.findViewById(R.id.av32); av50 = ln.findViewById(R.id.av50);
        av15 = ln.findViewById(R.id.av15); av33 = ln.findViewById(R.id.av33); av51 = ln.findViewById(R.id.av51);
        av16 = ln.findViewById(R.id.av16); av34 = ln.findViewById(R.id.av34); av52 = ln.findViewById(R.id.av52);
        av17 = ln.findViewById(R.id.av17); av35 = ln.findViewById(R.id.av35); av53 = ln.findViewById(R.id.av53);
        av18 = ln.findViewById(R.id.av18); av36 = ln.findViewById(R.id.av36);
        switchOracoes = ln.findViewById(R.id.switchOracoes);
        imgcontemplacao = ln.findViewById(R.id.imgcontemplacao);


        // The creio text is placed now, but the text view is made invisible below until the switch
        // is turned on.
        creio = getString(R.string.creio);
        textViewOracoes.setText(creio);

        // Maps DAY_OF_WEEK to the weekday label and mystery set. For example, Thursday gives 5, so
        // Misterio becomes "Luminoso" and locMisterio later matches only its diaSem==5 branches.
        // Saturday falls into the else, since 7 is the only value left.
        if(diaSem==1){ diaDaSemana="Domingo"; Misterio="Glorioso"; }
        else if(diaSem==2){ diaDaSemana="Segunda-Feira"; Misterio="Gososo"; }
        else if(diaSem==3){ diaDaSemana="Terça-Feira"; Misterio="Doloroso";}
        else if(diaSem==4){ diaDaSemana="Quarta-Feira";   Misterio="Glorioso";}
        else if(diaSem==5){ diaDaSemana="Quinta-Feira";  Misterio="Luminoso"; }
        else if(diaSem==6){ diaDaSemana="Sexta-Feira";  Misterio="Doloroso"; }
        else { diaDaSemana="Sábado"; Misterio="Gososo";  }

        // Starting state: prayer text hidden and switch state "off". Because numMisterio starts at
        // 1, locMisterio shows the day's first mystery.
        textViewOracoes.setVisibility(View.INVISIBLE);
        textViewMisterioNum.setText("1º Mistério "+Misterio);
        textViewDiaSemana.setText(diaDaSemana);
        checkSwitchOracoes="off";
        locMisterio();



        // Turning the switch on first loads the real strings through oracoes, then steps prox back
        // one and calls contas so the current step runs again and rewrites its text. At prox 3,
        // prox becomes 2 and contas brings it back to 3, showing av1 and aveMaria. At prox 0 it
        // goes to -1 and back to 0, which no branch matches.
        switchOracoes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-running a pn step this way also repeats its vibration.
                if(isChecked){
                    textViewOracoes.setVisibility(View.VISIBLE);
                    checkSwitchOracoes="on";
                    oracoes();
                    prox--;
                    contas();
                }else{
                    // Turning the switch off makes oracoes swap in placeholder strings. The step
                    // is not re-run because the text view is hidden.
                    textViewOracoes.setVisibility(View.INVISIBLE);
                    checkSwitchOracoes ="off";
                    oracoes();
                }
            }
        });


     // Forward and back are separate paths: contas increments and then applies the new step, while
     // contasdown undoes the current step and then decrements.
     buttonProximo.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             contas();
         }
     });
     buttonAnterior.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             contasdown();
         }
     });


        // Called both for touch and for setProgress from contas when the value actually changes.
        seekMisterios.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Copies the progress straight into numMisterio, so the seek bar's value and the
                // mystery number agree after each change.
                numMisterio=(seekMisterios.getProgress());
                textViewMisterioNum.setText(Math.round(numMisterio) +"º Mistério "+Misterio);
                locMisterio();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Inicio da rotina WebView
        webView = ln.findViewById(R.id.webView);
        // Shows the HTML held in the rosario string resource with no base URL. The transparent
        // background lets the layout behind it show, and JavaScript is enabled for that content.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        String texto = getString(R.string.rosario);
        webView.loadDataWithBaseURL(null, texto, "text/html", "UTF-8", null);
        // Fim da rotina WebView


        return  ln;
    }


    /**
     * Advances one step and applies only what changes at that step, so every earlier step's
     * effects must already be in place. Prayer text is written where a new prayer begins; most
     * middle beads of a decade leave the text as it was.
     */
    public void contas(){

        // Incrementing first means prox names the step being shown. The switch listener relies on
        // this when it decrements and calls back in.
        prox++;

        if(prox==1){
            // Step 1 calls oracoes, which fills the prayer strings before any later step reads
            // them.
            oracaoType="creio";
            textViewCreio.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(creio);
        }else if(prox==2) {
            // Step 2: vibrar sees prox==2 and shows only paiNosso, without the gloria and anunciar
            // lines used at later pn steps.
            pn1.setVisibility(View.VISIBLE);
            oracaoType ="pai";
            vibrar();
        }
        else if(prox==3) {
            // The first bead after a pn step sets oracaoType to "ave" so that toggling the switch
            // later shows aveMaria.
            av1.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType ="ave";
        }
        else if(prox==4){ av2.setVisibility(View.VISIBLE); textViewOracoes.setText(aveMaria);  }
        else if(prox==5){ av3.setVisibility(View.VISIBLE); textViewOracoes.setText(aveMaria);  }
        else if(prox==6) {
            // pn2 opens the first mystery: the contemplation label and image appear, and
            // locMisterio draws mystery 1 because numMisterio is still 1.
            pn2.setVisibility(View.VISIBLE); textViewContemple.setVisibility(View.VISIBLE); imgcontemplacao.setVisibility(View.VISIBLE);
            oracaoType ="pai";
            vibrar();
            locMisterio();
        }
        else if(prox==7) {
            av4.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType ="ave";
        }
        else if(prox==8){ av5.setVisibility(View.VISIBLE); textViewOracoes.setText(aveMaria);  }
        else if(prox==9){ av6.setVisibility(View.VISIBLE);  textViewOracoes.setText(aveMaria); }
        else if(prox==10){ av7.setVisibility(View.VISIBLE); textViewOracoes.setText(aveMaria);  }
        else if(prox==11){ av8.setVisibility(View.VISIBLE); textViewOracoes.setText(aveMaria);  }
        else if(prox==12){ av9.setVisibility(View.VISIBLE); textViewOracoes.setText(aveMaria);  }
        else if(prox==13){ av10.setVisibility(View.VISIBLE);  textViewOracoes.setText(aveMaria); }
        else if(prox==14){ av11.setVisibility(View.VISIBLE);  textViewOracoes.setText(aveMaria); }
        else if(prox==15){ av12.setVisibility(View.VISIBLE);  textViewOracoes.setText(aveMaria); }
        else if(prox==16){ av13.setVisibility(View.VISIBLE);  textViewOracoes.setText(aveMaria); }
        else if(prox==17) {
             // setProgress(2) reaches the seek listener only if the progress changes. The explicit
             // numMisterio and locMisterio cover a return after contasdown, which lowers
             // numMisterio but leaves the progress at 2.
             pn3.setVisibility(View.VISIBLE);
            oracaoType ="pai";
            vibrar();
            seekMisterios.setProgress(2);
            numMisterio=2;
            locMisterio();
        }
        else if(prox==18) {
            av14.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);

            // Steps 19 to 27 only reveal beads, so the aveMaria written here stays until pn4. Each
            // later decade repeats this pattern.
            oracaoType ="ave";
        }
        else if(prox==19){ av15.setVisibility(View.VISIBLE); }
        else if(prox==20){ av16.setVisibility(View.VISIBLE); }
        else if(prox==21){ av17.setVisibility(View.VISIBLE);  }
        else if(prox==22){ av18.setVisibility(View.VISIBLE);   }
        else if(prox==23){ av19.setVisibility(View.VISIBLE);   }
        else if(prox==24){ av20.setVisibility(View.VISIBLE); }
        else if(prox==25){ av21.setVisibility(View.VISIBLE);  }
        else if(prox==26){ av22.setVisibility(View.VISIBLE);   }
        else if(prox==27){ av23.setVisibility(View.VISIBLE);  }
        else if(prox==28) {
            pn4.setVisibility(View.VISIBLE);
            oracaoType ="pai";
            vibrar();
            seekMisterios.setProgress(3);
            numMisterio=3;
            locMisterio();
        }
        else if(prox==29) {
            av24.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType ="ave";
        }
        else if(prox==30){ av25.setVisibility(View.VISIBLE); }
        else if(prox==31){ av26.setVisibility(View.VISIBLE); }
        else if(prox==32){ av27.setVisibility(View.VISIBLE);  }
        else if(prox==33){ av28.setVisibility(View.VISIBLE);  }
        else if(prox==34){ av29.setVisibility(View.VISIBLE);  }
        else if(prox==35){ av30.setVisibility(View.VISIBLE); }
        else if(prox==36){ av31.setVisibility(View.VISIBLE);  }
        else if(prox==37){ av32.setVisibility(View.VISIBLE);  }
        else if(prox==38){ av33.setVisibility(View.VISIBLE);  }
        else if(prox==39) {
            pn5.setVisibility(View.VISIBLE);
            oracaoType ="pai";
            vibrar();
            seekMisterios.setProgress(4);
            numMisterio=4;
            locMisterio();
        }
        else if(prox==40) {
            av34.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        }
        else if(prox==41){ av35.setVisibility(View.VISIBLE); }
        else if(prox==42){ av36.setVisibility(View.VISIBLE); }
        else if(prox==43){ av37.setVisibility(View.VISIBLE);  }
        else if(prox==44){ av38.setVisibility(View.VISIBLE);  }
        else if(prox==45){ av39.setVisibility(View.VISIBLE);  }
        else if(prox==46){ av40.setVisibility(View.VISIBLE); }
        else if(prox==47){ av41.setVisibility(View.VISIBLE);  }
        else if(prox==48){ av42.setVisibility(View.VISIBLE);  }
        else if(prox==49){ av43.setVisibility(View.VISIBLE);  }
        else if(prox==50) {
            pn6.setVisibility(View.VISIBLE);
            oracaoType ="pai";
            vibrar();
            seekMisterios.setProgress(5);
            numMisterio=5;
            locMisterio();
        }
        else if(prox==51) {
            av44.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType ="ave";
        }
        else if(prox==52){ av45.setVisibility(View.VISIBLE); }
        else if(prox==53){ av46.setVisibility(View.VISIBLE); }
        else if(prox==54){ av47.setVisibility(View.VISIBLE);  }
        else if(prox==55){ av48.setVisibility(View.VISIBLE);  }
        else if(prox==56){ av49.setVisibility(View.VISIBLE);  }
        else if(prox==57){ av50.setVisibility(View.VISIBLE); }
        else if(prox==58){ av51.setVisibility(View.VISIBLE);  }
        else if(prox==59){ av52.setVisibility(View.VISIBLE);  }
        else if(prox==60){ av53.setVisibility(View.VISIBLE);  }
        else if(prox==61){ av53.setVisibility(View.VISIBLE);
            // Step 61: av53 is already visible from step 60. This step adds a one-second
            // vibration, joins gloria and salveRainha into the text, swaps the title and image for
            // the closing prayer and hides the mystery number.
            Vibrator vibr =(Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibr.vibrate(1000);
            textViewOracoes.setText(gloria+salveRainha);
            imgcontemplacao.setImageResource(R.drawable.salverainha);
            textViewMisterioNome.setText("S A L V E    R A I N H A");
            textViewMisterioNum.setVisibility(View.INVISIBLE);
        }
        else if(prox==62){
            // Step 62 restores the start: prox returns to 0, so the next press begins again at
            // step 1. Changing the progress to 1 fires the seek listener, whose locMisterio call
            // replaces the closing title with mystery 1 and shows the number. The image and every
            // bead are then hidden.
            prox=0;
            textViewMisterioNum.setVisibility(View.VISIBLE);
            textViewMisterioNum.setVisibility(View.VISIBLE);
            numMisterio=1;
            seekMisterios.setProgress(1);
            numMisterio=1;
            textViewMisterioNum.setText(Math.round((numMisterio))+"º Mistério "+Misterio);
            imgcontemplacao.setVisibility(View.INVISIBLE);
            textViewContemple.setVisibility(View.INVISIBLE);
            textViewCreio.setVisibility(View.INVISIBLE);
            pn1.setVisibility(View.INVISIBLE); pn2.setVisibility(View.INVISIBLE);
            pn3.setVisibility(View.INVISIBLE);pn4.setVisibility(View.INVISIBLE);
            pn5.setVisibility(View.INVISIBLE);pn6.setVisibility(View.INVISIBLE);
            av1.setVisibility(View.INVISIBLE);av14.setVisibility(View.INVISIBLE);av27.setVisibility(View.INVISIBLE);av40.setVisibility(View.INVISIBLE);
            av2.setVisibility(View.INVISIBLE);av15.setVisibility(View.INVISIBLE);av28.setVisibility(View.INVISIBLE);av41.setVisibility(View.INVISIBLE);
            av3.setVisibility(View.INVISIBLE);av16.setVisibility(View.INVISIBLE);av29.setVisibility(View.INVISIBLE);av42.setVisibility(View.INVISIBLE);
            av4.setVisibility(View.INVISIBLE);av17.setVisibility(View.INVISIBLE);av30.setVisibility(View.INVISIBLE);av43.setVisibility(View.INVISIBLE);
            av5.setVisibility(View.INVISIBLE);av18.setVisibility(View.INVISIBLE);av31.setVisibility(View.INVISIBLE);av44.setVisibility(View.INVISIBLE);
            av6.setVisibility(View.INVISIBLE);av19.setVisibility(View.INVISIBLE);av32.setVisibility(View.INVISIBLE);av45.setVisibility(View.INVISIBLE);
            av7.setVisibility(View.INVISIBLE);av20.setVisibility(View.INVISIBLE);av33.setVisibility(View.INVISIBLE);av46.setVisibility(View.INVISIBLE);
            av8.setVisibility(View.INVISIBLE);av21.setVisibility(View.INVISIBLE);av34.setVisibility(View.INVISIBLE);av47.setVisibility(View.INVISIBLE);
            av9.setVisibility(View.INVISIBLE);av22.setVisibility(View.INVISIBLE);av35.setVisibility(View.INVISIBLE);av48.setVisibility(View.INVISIBLE);
            av10.setVisibility(View.INVISIBLE);av23.setVisibility(View.INVISIBLE);av36.setVisibility(View.INVISIBLE);av49.setVisibility(View.INVISIBLE);
            av11.setVisibility(View.INVISIBLE);av24.setVisibility(View.INVISIBLE);av37.setVisibility(View.INVISIBLE);av50.setVisibility(View.INVISIBLE);
            av12.setVisibility(View.INVISIBLE);av25.setVisibility(View.INVISIBLE);av38.setVisibility(View.INVISIBLE);av51.setVisibility(View.INVISIBLE);
            av13.setVisibility(View.INVISIBLE);av26.setVisibility(View.INVISIBLE);av39.setVisibility(View.INVISIBLE);av52.setVisibility(View.INVISIBLE); av53.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Undoes the current step, then decrements, so at prox==k it hides what contas showed at step
     * k. Going back from pn2 to pn6 restores aveMaria, and going back from the first bead after
     * them restores gloria+anunciar+paiNosso, matching what the earlier step had written. At prox
     * 0 nothing happens, and oracaoType is never changed here.
     */
    public void contasdown(){

        if(prox==1){
            // Back from step 1: oracoes rewrites the text for the current switch state.
            textViewCreio.setVisibility(View.INVISIBLE);
            prox--;
            oracoes();
        }else if(prox==2) {
            // Back from pn1 the text returns to creio, which step 1 had shown.
            pn1.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(creio);

        }
        else if(prox==3) {
            av1.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(paiNosso);
        }
        else if(prox==4){ av2.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==5){ av3.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==6) {
            // Back from pn2 the contemplation label and image disappear again, since step 6 is
            // where they first appear.
            textViewContemple.setVisibility(View.INVISIBLE);
            imgcontemplacao.setVisibility(View.INVISIBLE);
            pn2.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        }
        else if(prox==7) {
            // Back from av4 the text returns to what vibrar wrote at step 6.
            av4.setVisibility(View.INVISIBLE);  prox--;
            textViewOracoes.setText(gloria+anunciar+paiNosso);

        }
        else if(prox==8){ av5.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==9){ av6.setVisibility(View.INVISIBLE);  prox--;}
        else if(prox==10){ av7.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==11){ av8.setVisibility(View.INVISIBLE);   prox--; }
        else if(prox==12){ av9.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==13){ av10.setVisibility(View.INVISIBLE);   prox--; }
        else if(prox==14){ av11.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==15){ av12.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==16){ av13.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==17) {
            // Back from pn3 the title returns to mystery 1, but the seek bar keeps progress 2.
            numMisterio=1;
            locMisterio();
            pn3.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        }
        else if(prox==18) {
            av14.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria+anunciar+paiNosso);
        }
        else if(prox==19){ av15.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==20){ av16.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==21){ av17.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==22){ av18.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==23){ av19.setVisibility(View.INVISIBLE);  prox--;   }
        else if(prox==24){ av20.setVisibility(View.INVISIBLE); prox--;   }
        else if(prox==25){ av21.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==26){ av22.setVisibility(View.INVISIBLE); prox--;   }
        else if(prox==27){ av23.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==28) {
           numMisterio=2;
            locMisterio();

            pn4.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        }
        else if(prox==29) {
            av24.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria+anunciar+paiNosso);
        }
        else if(prox==30){ av25.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==31){ av26.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==32){ av27.setVisibility(View.INVISIBLE);    prox--;}
        else if(prox==33){ av28.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==34){ av29.setVisibility(View.INVISIBLE);    prox--; }
        else if(prox==35){ av30.setVisibility(View.INVISIBLE);     prox--;}
        else if(prox==36){ av31.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==37){ av32.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==38){ av33.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==39) {
            numMisterio=3;
            locMisterio();

            pn5.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        }
        else if(prox==40) {
            av34.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria+anunciar+paiNosso);
        }
        else if(prox==41){ av35.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==42){ av36.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==43){ av37.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==44){ av38.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==45){ av39.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==46){ av40.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==47){ av41.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==48){ av42.setVisibility(View.INVISIBLE);    prox--; }
        else if(prox==49){ av43.setVisibility(View.INVISIBLE);   prox--;  }
        else if(prox==50) {
            numMisterio=4; locMisterio();

            pn6.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);

        }
        else if(prox==51) {
            av44.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria+anunciar+paiNosso);

        }
        else if(prox==52){ av45.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==53){ av46.setVisibility(View.INVISIBLE); prox--;  }
        else if(prox==54){ av47.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==55){ av48.setVisibility(View.INVISIBLE);    prox--;}
        else if(prox==56){ av49.setVisibility(View.INVISIBLE);  prox--; }
        else if(prox==57){ av50.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==58){ av51.setVisibility(View.INVISIBLE);   prox--; }
        else if(prox==59){ av52.setVisibility(View.INVISIBLE);   prox--; }
        else if(prox==60){ av53.setVisibility(View.INVISIBLE);  prox--;  }
        else if(prox==61){
            // Back from step 61: locMisterio for mystery 5 restores the number's visibility and
            // the title and image that step 61 replaced. av53 stays visible because step 60 also
            // showed it.
            numMisterio=5;
            textViewOracoes.setText(aveMaria);
            prox--;
            locMisterio();
        }

    }


    /**
     * Called at every pn step and needs an attached activity, since it goes through getActivity().
     * It vibrates for 100 ms, then sets the text.
     */
    public void vibrar(){
        Vibrator vibr =(Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibr.vibrate(100);
        // pn1 (prox 2) gets only paiNosso and the type "pai1", which oracoes has no branch for.
        // Every later pn step joins gloria, anunciar and paiNosso under type "pai".
        if(prox==2) { oracaoType = "pai1"; textViewOracoes.setText(paiNosso); }
        else { textViewOracoes.setText(gloria+anunciar+paiNosso); oracaoType = "pai"; }
    }


    /**
     * Refills the shared prayer strings for the switch state and rewrites textViewOracoes. contas,
     * contasdown and vibrar then read these strings for the text of later steps.
     */
    public void oracoes(){
        // checkSwitchOracoes only ever holds "on" or "off" in this class.
        if(checkSwitchOracoes=="on"){
               aveMaria = getString(R.string.aveMaria);
               creio = getString(R.string.creio);
               paiNosso = getString(R.string.paiNosso);
               gloria = getString(R.string.gloria);
               salveRainha = getString(R.string.salveRainha);
               anunciar = getString(R.string.anunciar);

               // The text follows oracaoType. A type of "pai1" or a still-null type matches no
               // branch and leaves the text unchanged until contas re-runs the step.
               if(oracaoType =="creio"){ textViewOracoes.setText(creio); }
               else if(oracaoType =="pai"){ textViewOracoes.setText(paiNosso); }
               else if(oracaoType =="ave"){ textViewOracoes.setText(aveMaria); }


           }
          else {
               // With the switch off, four strings get the creio resource and gloria becomes
               // empty. So gloria+salveRainha at step 61 yields just the creio text.
               aveMaria = getString(R.string.creio);
               creio = getString(R.string.creio);
               paiNosso= getString(R.string.creio);
               gloria = "";
               salveRainha = getString(R.string.creio);
               textViewOracoes.setText(paiNosso);
           }

    }


    /**
     * Shows the number line, then picks the title and image from diaSem and numMisterio. Weekdays
     * pair up to share a set (1 and 4, 2 and 7, 3 and 6), with 5 alone. For example, diaSem 6 and
     * numMisterio 3 select the coroadoespinho image. A numMisterio outside 1 to 5 matches nothing
     * and leaves the title and image as they were.
     */
    public void locMisterio(){
        // Making the number visible here is what undoes step 61 hiding it, both on the way back
        // and at the step-62 reset.
        textViewMisterioNum.setVisibility(View.VISIBLE);
        textViewMisterioNum.setText((Math.round(numMisterio)) +"º Mistério "+Misterio);

        // Gloriosos
        if((diaSem==1&&numMisterio==1)||(diaSem==4&&numMisterio==1)){
            textViewMisterioNome.setText("A Ressurreição do Senhor Jesus");
            imgcontemplacao.setImageResource(R.drawable.ressurreicao);
        }
        else if((diaSem==1&&numMisterio==2)||(diaSem==4&&numMisterio==2)){
            textViewMisterioNome.setText("A Assenção do Senhor Jesus ao Céu");
            imgcontemplacao.setImageResource(R.drawable.assencao);
        }
        else if((diaSem==1&&numMisterio==3)||(diaSem==4&&numMisterio==3)){
            textViewMisterioNome.setText("A Vinda do Espírito Santo");
            imgcontemplacao.setImageResource(R.drawable.vindadoespirito);
        }
        else if((diaSem==1&&numMisterio==4)||(diaSem==4&&numMisterio==4)){
            textViewMisterioNome.setText("A Assunção de Nossa Senhora ao Céu");
            imgcontemplacao.setImageResource(R.drawable.assuncao);
        }
        else if((diaSem==1&&numMisterio==5)||(diaSem==4&&numMisterio==5)){
            textViewMisterioNome.setText("A Coroação de Nossa Senhora como Rainha do Céu e da Terra");
            imgcontemplacao.setImageResource(R.drawable.coroacaomaria);
        }
        // Gosos
        else if((diaSem==2&&numMisterio==1)||(diaSem==7&&numMisterio==1)){
            textViewMisterioNome.setText("O Anúncio do Anjo Gabriel à Nossa Senhora");
            imgcontemplacao.setImageResource(R.drawable.anunciogabriel);
        }
        else if((diaSem==2&&numMisterio==2)||(diaSem==7&&numMisterio==2)){
            textViewMisterioNome.setText("A visita de Nossa Senhora à sua prima Santa Isabel");
            imgcontemplacao.setImageResource(R.drawable.visitaisabel);
        }
        else if((diaSem==2&&numMisterio==3)||(diaSem==7&&numMisterio==3)){
            textViewMisterioNome.setText("O Nascimento do Menino Jesus");
            imgcontemplacao.setImageResource(R.drawable.nascimentojesus);
        }
        else if((diaSem==2&&numMisterio==4)||(diaSem==7&&numMisterio==4)){
            textViewMisterioNome.setText("A apresentação do Menino Jesus no Templo e a purificação de Nossa Senhora");
            imgcontemplacao.setImageResource(R.drawable.apresentacaodejesus);
        }
        else if((diaSem==2&&numMisterio==5)||(diaSem==7&&numMisterio==5)){
            textViewMisterioNome.setText("A perda e o encontro do Menino Jesus no Templo");
            imgcontemplacao.setImageResource(R.drawable.perdaencontrojesus);
        }
        // Dolorosos

        else if((diaSem==3&&numMisterio==1)||(diaSem==6&&numMisterio==1)){
            textViewMisterioNome.setText("A agonia do Senhor Jesus no Horto das Oliveiras");
            imgcontemplacao.setImageResource(R.drawable.hortodasoliveiras);
        }
        else if((diaSem==3&&numMisterio==2)||(diaSem==6&&numMisterio==2)){
            textViewMisterioNome.setText("A flagelação do Senhor Jesus atado à uma coluna");
            imgcontemplacao.setImageResource(R.drawable.flagelacao);
        }
        else if((diaSem==3&&numMisterio==3)||(diaSem==6&&numMisterio==3)){
            textViewMisterioNome.setText("O Senhor Jesus coroado de espinhos");
            imgcontemplacao.setImageResource(R.drawable.coroadoespinho);
        }
        else if((diaSem==3&&numMisterio==4)||(diaSem==6&&numMisterio==4)){
            textViewMisterioNome.setText("O Senhor Jesus carregando a cruz até o Monte Calvário");
            imgcontemplacao.setImageResource(R.drawable.carregandocruz);
        }
        else if((diaSem==3&&numMisterio==5)||(diaSem==6&&numMisterio==5)){
            textViewMisterioNome.setText("A crucifixão e a morte do Senhor Jesus na Cruz");
            imgcontemplacao.setImageResource(R.drawable.crucificacao);
        }
        // Luminosos

        else if((diaSem==5&&numMisterio==1)){
            // Thursday (5) has no paired weekday, so these branches test diaSem alone.
            textViewMisterioNome.setText("O Batismo do Senhor Jesus nas águas do Rio Jordão");
            imgcontemplacao.setImageResource(R.drawable.batismodosenhor);
        }
        else if((diaSem==5&&numMisterio==2)){
            textViewMisterioNome.setText("O primeiro milagre público de Jesus ocorrido nas Bodas de Caná");
            imgcontemplacao.setImageResource(R.drawable.bodascana);
        }
        else if((diaSem==5&&numMisterio==3)){
            textViewMisterioNome.setText("O Senhor Jesus anunciando a Boa Nova do Reino ao povo");
            imgcontemplacao.setImageResource(R.drawable.anuncioboanova);
        }
        else if((diaSem==5&&numMisterio==4)){
            textViewMisterioNome.setText("A Transfiguração do Senhor Jesus no Monte Tabor");
            imgcontemplacao.setImageResource(R.drawable.transfiguracao);
        }
        else if((diaSem==5&&numMisterio==5)){
            textViewMisterioNome.setText("A Instituição da Sagrada Eucaristia");
            imgcontemplacao.setImageResource(R.drawable.instituicaoeucaristia);
        }

    }


    /**
     * Only menuSair is handled, by popping the back stack of the activity's getFragmentManager().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.menuSair:
                getActivity().getFragmentManager().popBackStack();
                break;
        }


        // Returning false lets normal menu processing continue to other handlers.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The title is reset only while SAIR still equals the "NAO" assigned in onCreateView.
        if(MainActivity.SAIR == "NAO"){
            MainActivity.toolbar.setTitle("Práticas Espirituais");
        }
    }
}
