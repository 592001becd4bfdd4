/*
 * Guides the user through a rosary one bead at a time, choosing the group of mysteries from
 * today's weekday. A step counter, prox, goes from 0 up to 62 and then wraps back to 0. The
 * forward button calls contas, which raises prox and reveals that step's marker view. The back
 * button calls contasdown, which hides the current marker and lowers prox. At steps 17, 28, 39 and
 * 50, contas moves to mysteries 2 to 5 through the hidden SeekBar and numMisterio, and locMisterio
 * turns weekday and mystery number into a title and image. The prayer switch decides, through
 * oracoes, what the prayer fields hold and whether their view is shown, and a WebView renders an
 * HTML string resource.
 */
package com.milalor.amigosdedeus.praticas;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * The state shared by contas, contasdown, vibrar, oracoes and locMisterio is held in instance
 * fields: prox, numMisterio, diaSem, checkSwitchOracoes, oracaoType and the prayer strings.
 * Listeners read and change these fields, and each method relies on the others having left them
 * consistent.
 */
public class RosarioActivity extends AppCompatActivity {

    /**
     * These are the fixed labels: mystery number line, weekday, mystery title, the label shown
     * with the contemplation image from step 6, the marker revealed at step 1, and the view that
     * shows the current prayer text.
     */
    private TextView textViewMisterioNum, textViewDiaSemana, textViewMisterioNome, textViewContemple, textViewCreio, textViewOracoes;
    /**
     * These are the six markers of the steps that set oracaoType to "pai". pn1 is revealed at step
     * 2, pn2 at step 6, and pn3 to pn6 at steps 17, 28, 39 and 50, where the mystery number
     * changes.
     */
    private TextView pn1, pn2, pn3, pn4, pn5, pn6;
    /**
     * These are fifty-three markers of the "ave" steps. av1 to av3 cover steps 3 to 5. Each later
     * run of ten (av4–av13, av14–av23, av24–av33, av34–av43, av44–av53) fills the steps between
     * two pn markers.
     */
    private TextView av1, av2, av3, av4, av5, av6, av7, av8, av9, av10, av11, av12, av13, av14, av15, av16, av17, av18, av19, av20, av21, av22, av23, av24, av25, av26, av27, av28, av29, av30, av31, av32, av33, av34, av35, av36, av37, av38, av39, av40, av41, av42, av43, av44, av45, av46, av47, av48, av49, av50, av51, av52, av53;
    private Switch switchOracoes;

    private Button buttonProximo, buttonAnterior;
    private ImageView imgcontemplacao;

    /**
     * These are the prayer texts used by contas, contasdown and vibrar. They stay null until
     * oracoes first runs, which contas does at step 1 and the switch listener does on every
     * toggle.
     */
    public String aveMaria, creio, paiNosso, gloria, salveRainha, anunciar;
    /**
     * This tells oracoes which text to show when the switch is on: "creio", "pai" or "ave". vibrar
     * also sets "pai1" on step 2, which matches no branch in oracoes, so the text vibrar set stays
     * on screen.
     */
    private String oracaoType;

    /**
     * This is the step counter read by contas, contasdown and vibrar. It is a boxed Integer, so
     * ++, -- and the == comparisons against int literals unbox it each time.
     */
    public Integer prox=0;

    /**
     * The bar is kept invisible, so it acts only as a holder for the mystery number. Its listener
     * updates numMisterio and the title whenever contas changes its progress.
     */
    private SeekBar seekMisterios;
    /**
     * diaSem comes from Calendar.DAY_OF_WEEK, which runs from 1 for Sunday up to 7 for Saturday.
     * numMisterio is the mystery, 1 to 5, that locMisterio shows.
     */
    public int diaSem, numMisterio=1;

    /**
     * checkSwitchOracoes mirrors the switch as "on" or "off" and is checked by oracoes. Misterio
     * holds the group name appended to the mystery number line.
     */
    private String diaDaSemana, checkSwitchOracoes, Misterio;
    private WebView webView;

    /**
     * Binds the views, picks the weekday's mysteries and shows the first mystery. It then wires
     * the switch, the two buttons and the hidden bar to the step methods before loading the
     * WebView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rosario);

        // The weekday is read once at creation, so a screen left open past midnight keeps the
        // previous day's mysteries.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        diaSem = cal.get(Calendar.DAY_OF_WEEK);

        setTitle("Rosário");
        seekMisterios = findViewById(R.id.seekMisterios);
        // An invisible view receives no touches, so the user cannot drag this bar. contas sets its
        // progress instead, which fires the listener below.
        seekMisterios.setVisibility(View.INVISIBLE);
        textViewMisterioNum = findViewById(R.id.textViewMisterioNum);
        textViewDiaSemana = findViewById(R.id.textViewDiaSemana);
        textViewMisterioNome = findViewById(R.id.textViewMisterioNome);
        buttonProximo = findViewById(R.id.buttonProximo);
        buttonAnterior = findViewById(R.id.buttonAnterior);
        textViewCreio = findViewById(R.id.textViewCreio);
        textViewOracoes = findViewById(R.id.textViewOracoes);
        switchOracoes = findViewById(R.id.switchOracoes);
        textViewContemple = findViewById(R.id.textViewContemple);

        // Every id fetched here must exist in activity_rosario. findViewById returns null for a
        // missing id, and the first setVisibility on that field would then throw.
        pn1 = findViewById(R.id.pn1);
        pn3 = findViewById(R.id.pn3);
        pn5 = findViewById(R.id.pn5);
        av1 = findViewById(R.id.av1);

        pn4 = findViewById(R.id.pn4);
        pn6 = findViewById(R.id.pn6);

        av2 = findViewById(R.id.av2);
        av19 = findViewById(R.id.av19);
        av37 = findViewById(R.id.av37);

        av3 = findViewById(R.id.av3);
        av20 = findViewById(R.id.av20);
        av38 = findViewById(R.id.av38);

        pn2 = findViewById(R.id.pn2);

        av21 = findViewById(R.id.av21);
        av39 = findViewById(R.id.av39);

        av4 = findViewById(R.id.av4);
        av22 = findViewById(R.id.av22);
        av40 = findViewById(R.id.av40);

        av5 = findViewById(R.id.av5);
        av23 = findViewById(R.id.av23);
        av41 = findViewById(R.id.av41);

        av6 = findViewById(R.id.av6);
        av24 = findViewById(R.id.av24);
        av42 = findViewById(R.id.av42);

        av7 = findViewById(R.id.av7);
        av25 = findViewById(R.id.av25);
        av43 = findViewById(R.id.av43);

        av8 = findViewById(R.id.av8);
        av26 = findViewById(R.id.av26);
        av44 = findViewById(R.id.av44);

        av9 = findViewById(R.id.av9);
        av27 = findViewById(R.id.av27);
        av45 = findViewById(R.id.av45);

        av10 = findViewById(R.id.av10);
        av28 = findViewById(R.id.av28);
        av46 = findViewById(R.id.av46);

        av11 = findViewById(R.id.av11);
        av29 = findViewById(R.id.av29);
        av47 = findViewById(R.id.av47);

        av12 = findViewById(R.id.av12);
        av30 = findViewById(R.id.av30);
        av48 = findViewById(R.id.av48);

        av13 = findViewById(R.id.av13);
        av31 = findViewById(R.id.av31);
        av49 = findViewById(R.id.av49);


        av14 = findViewById(R.id.av14);
        av32 = findViewById(R.id.av32);
        av50 = findViewById(R.id.av50);


        av15 = findViewById(R.id.av15);
        av33 = findViewById(R.id.av33);
        av51 = findViewById(R.id.av51);

        av16 = findViewById(R.id.av16);
        av34 = findViewById(R.id.av34);
        av52 = findViewById(R.id.av52);

        av17 = findViewById(R.id.av17);
        av35 = findViewById(R.id.av35);
        av53 = findViewById(R.id.av53);

        av18 = findViewById(R.id.av18);
        av36 = findViewById(R.id.av36);
        switchOracoes = findViewById(R.id.switchOracoes);

        imgcontemplacao = findViewById(R.id.imgcontemplacao);

        // The creio text is loaded before oracoes ever runs, so the prayer view already has text
        // when the switch is first turned on.
        creio = getString(R.string.creio);
        textViewOracoes.setText(creio);

        // Maps the weekday to its name and mystery group. locMisterio repeats the same pairing to
        // pick titles: 1 with 4, 2 with 7, 3 with 6, and 5 alone. For example, a Thursday gives
        // diaSem 5, "Quinta-Feira" and the Luminoso group.
        if (diaSem == 1) {
            diaDaSemana = "Domingo";
            Misterio = "Glorioso";
        } else if (diaSem == 2) {
            diaDaSemana = "Segunda-Feira";
            Misterio = "Gososo";
        } else if (diaSem == 3) {
            diaDaSemana = "Terça-Feira";
            Misterio = "Doloroso";
        } else if (diaSem == 4) {
            diaDaSemana = "Quarta-Feira";
            Misterio = "Glorioso";
        } else if (diaSem == 5) {
            diaDaSemana = "Quinta-Feira";
            Misterio = "Luminoso";
        } else if (diaSem == 6) {
            diaDaSemana = "Sexta-Feira";
            Misterio = "Doloroso";
        } else {
            diaDaSemana = "Sábado";
            Misterio = "Gososo";
        }

        // The switch starts off, so the prayer view is hidden and the flag that oracoes checks is
        // set to match.
        textViewOracoes.setVisibility(View.INVISIBLE);
        textViewMisterioNum.setText("1º Mistério " + Misterio);
        textViewDiaSemana.setText(diaDaSemana);
        checkSwitchOracoes = "off";

        // This call must follow the weekday block, because locMisterio reads diaSem and Misterio.
        // With numMisterio still 1, it fills in the first mystery's title and image.
        locMisterio(); //Carrega o Mistério que está sendo rezado

        //Verifica se câmbio on/off para mostrar ou esconder as Orações
        switchOracoes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning on first reloads the full texts through oracoes. It then lowers prox by
                // one and calls contas, so the current step replays and puts its prayer into the
                // now visible view. For example, at prox 8 the counter drops to 7, contas brings
                // it back to 8, reveals av5 again and shows aveMaria. Replaying a pn step also
                // repeats its vibration and mystery update. At prox 0 the counter goes to -1 and
                // back to 0, which matches no branch in contas.
                if (isChecked) {
                    textViewOracoes.setVisibility(View.VISIBLE);
                    checkSwitchOracoes = "on";
                    oracoes();
                    prox--;
                    contas();
                } else {
                    // Turning off only hides the view and lets oracoes refill the fields; prox
                    // stays where it is.
                    textViewOracoes.setVisibility(View.INVISIBLE);
                    checkSwitchOracoes = "off";
                    oracoes();
                }
            }
        });

        //Método do botão de avançar a oração
        buttonProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press moves exactly one step. After step 61, the next press is step 62,
                // which resets the counter to 0.
                contas();
            }
        });

        //Método do botão de retorno a oração
        buttonAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At prox 0 contasdown matches no branch, so the back button does nothing before
                // the first step.
                contasdown();
            }
        });

        //Método da Seekbar para mudar o Mistério
        seekMisterios.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Only progress changes matter here, so touch start and stop are left empty.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for programmatic changes too, so every setProgress in contas passes
                // through here. numMisterio takes the bar's value, and locMisterio redraws the
                // number, title and image. A progress outside 1 to 5 updates only the number line,
                // since locMisterio has no title branch for it.
                numMisterio = seekMisterios.getProgress();
                textViewMisterioNum.setText(Math.round(numMisterio) + "º Mistério " + Misterio);
                locMisterio();
            }
        });

        // criando e configurando web view do Terço
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // The WebView's own background is made transparent so the layout behind it shows through.
        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // JavaScript is turned on for the HTML loaded from R.string.rosario, and zoom controls are
        // turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        String summary = getString(R.string.rosario);
        // With a null base URL and null history URL, the resource string is rendered directly as
        // UTF-8 text/html.
        webView.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null); //Carregar a web do Terço
    }

    //Método de avançar de acordo com o que se deve rezar no Terço
    public void contas(){
        // The counter is raised first, so the branch chosen is for the step being entered. The
        // order is: 1 creio; 2 first pn; 3–5 three av beads; 6 second pn with the contemplation
        // shown. Then come four runs of ten av beads, each closed by a pn at 17, 28, 39 or 50 that
        // moves to mysteries 2 to 5. A last run of ten fills 51–60, 61 is the closing, and 62
        // resets.
        prox++;
        if (prox == 1) {
            // oracaoType is set before oracoes runs, so with the switch on oracoes already shows
            // the creio. The setText below covers the off case as well.
            oracaoType = "creio";
            textViewCreio.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(creio);
        } else if (prox == 2) {
            pn1.setVisibility(View.VISIBLE);
            // vibrar runs after oracaoType is set. Because prox is 2, it shows paiNosso alone and
            // changes the type to "pai1".
            oracaoType = "pai";
            vibrar();
        } else if (prox == 3) {
            av1.setVisibility(View.VISIBLE);
            // oracoes runs while oracaoType still holds the previous step's value, so the setText
            // right after it decides what is shown. The type becomes "ave" only afterwards, for
            // any later oracoes call from the switch.
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        } else if (prox == 4) {
            av2.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 5) {
            av3.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 6) {
            // Step 6 is the first to show the contemplation label and image. locMisterio refreshes
            // them for numMisterio, which is still 1 here. Since prox is no longer 2, vibrar shows
            // gloria, anunciar and paiNosso together.
            pn2.setVisibility(View.VISIBLE);
            textViewContemple.setVisibility(View.VISIBLE);
            imgcontemplacao.setVisibility(View.VISIBLE);
            oracaoType = "pai";
            vibrar();
            locMisterio();
        } else if (prox == 7) {
            av4.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        } else if (prox == 8) {
            av5.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 9) {
            av6.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 10) {
            av7.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 11) {
            av8.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 12) {
            av9.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 13) {
            av10.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 14) {
            av11.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 15) {
            av12.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox == 16) {
            av13.setVisibility(View.VISIBLE);
            textViewOracoes.setText(aveMaria);
        } else if (prox  == 17) { //Vibra, muda Pai Nosso glória, e muda mistério
            // This step opens the second mystery. It reveals pn3, vibrates and shows the closing
            // text of the first run through vibrar.
            pn3.setVisibility(View.VISIBLE);
            oracaoType = "pai";
            vibrar();
            // setProgress(2) already fires the listener, which sets numMisterio and calls
            // locMisterio. The next two lines repeat that directly because the listener is not
            // called when the progress is unchanged. That happens after contasdown has lowered
            // numMisterio to 1 while leaving the bar at 2.
            seekMisterios.setProgress(2);
            numMisterio=2;
            locMisterio();
        } else if (prox == 18) {
            // This opens the second run of ten in the same order as step 7: oracoes first, then
            // the explicit aveMaria text.
            av14.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        } else if (prox == 19) {
            // From here on, the beads inside a run only reveal a marker. The aveMaria text set by
            // the step that opened the run stays on screen.
            av15.setVisibility(View.VISIBLE);
        } else if (prox == 20) {
            av16.setVisibility(View.VISIBLE);
        } else if (prox == 21) {
            av17.setVisibility(View.VISIBLE);
        } else if (prox == 22) {
            av18.setVisibility(View.VISIBLE);
        } else if (prox == 23) {
            av19.setVisibility(View.VISIBLE);
        } else if (prox == 24) {
            av20.setVisibility(View.VISIBLE);
        } else if (prox == 25) {
            av21.setVisibility(View.VISIBLE);
        } else if (prox == 26) {
            av22.setVisibility(View.VISIBLE);
        } else if (prox == 27) {
            av23.setVisibility(View.VISIBLE);
        } else if (prox == 28) { //Vibra, muda Pai Nosso glória, e muda mistério
            // This has the same pattern as step 17, moving to the third mystery with pn4.
            pn4.setVisibility(View.VISIBLE);
            oracaoType = "pai";
            vibrar();
            seekMisterios.setProgress(3);
            numMisterio=3;
            locMisterio();
        } else if (prox == 29) {
            av24.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        } else if (prox == 30) {
            av25.setVisibility(View.VISIBLE);
        } else if (prox == 31) {
            av26.setVisibility(View.VISIBLE);
        } else if (prox == 32) {
            av27.setVisibility(View.VISIBLE);
        } else if (prox == 33) {
            av28.setVisibility(View.VISIBLE);
        } else if (prox == 34) {
            av29.setVisibility(View.VISIBLE);
        } else if (prox == 35) {
            av30.setVisibility(View.VISIBLE);
        } else if (prox == 36) {
            av31.setVisibility(View.VISIBLE);
        } else if (prox == 37) {
            av32.setVisibility(View.VISIBLE);
        } else if (prox == 38) {
            av33.setVisibility(View.VISIBLE);
        } else if (prox == 39) { //Vibra, muda Pai Nosso glória, e muda mistério
            // This has the same pattern as step 17, moving to the fourth mystery with pn5.
            pn5.setVisibility(View.VISIBLE);
            oracaoType = "pai";
            vibrar();
            seekMisterios.setProgress(4);
            numMisterio=4;
            locMisterio();
        } else if (prox == 40) {
            av34.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        } else if (prox == 41) {
            av35.setVisibility(View.VISIBLE);
        } else if (prox == 42) {
            av36.setVisibility(View.VISIBLE);
        } else if (prox == 43) {
            av37.setVisibility(View.VISIBLE);
        } else if (prox == 44) {
            av38.setVisibility(View.VISIBLE);
        } else if (prox == 45) {
            av39.setVisibility(View.VISIBLE);
        } else if (prox == 46) {
            av40.setVisibility(View.VISIBLE);
        } else if (prox == 47) {
            av41.setVisibility(View.VISIBLE);
        } else if (prox == 48) {
            av42.setVisibility(View.VISIBLE);
        } else if (prox == 49) {
            av43.setVisibility(View.VISIBLE);
        } else if (prox == 50) { //Vibra, muda Pai Nosso glória, e muda mistério
            // This has the same pattern as step 17, moving to the fifth and last mystery with pn6.
            pn6.setVisibility(View.VISIBLE);
            oracaoType = "pai";
            vibrar();
            seekMisterios.setProgress(5);
            numMisterio=5;
            locMisterio();
        } else if (prox == 51) {
            // This opens the last run of ten, av44 to av53, inside the fifth mystery.
            av44.setVisibility(View.VISIBLE);
            oracoes();
            textViewOracoes.setText(aveMaria);
            oracaoType = "ave";
        } else if (prox == 52) {
            av45.setVisibility(View.VISIBLE);
        } else if (prox == 53) {
            av46.setVisibility(View.VISIBLE);
        } else if (prox == 54) {
            av47.setVisibility(View.VISIBLE);
        } else if (prox == 55) {
            av48.setVisibility(View.VISIBLE);
        } else if (prox == 56) {
            av49.setVisibility(View.VISIBLE);
        } else if (prox == 57) {
            av50.setVisibility(View.VISIBLE);
        } else if (prox == 58) {
            av51.setVisibility(View.VISIBLE);
        } else if (prox == 59) {
            av52.setVisibility(View.VISIBLE);
        } else if (prox == 60) {
            av53.setVisibility(View.VISIBLE);
        } else if (prox == 61) { //Faz o último avanço da salve rainha
            // Closing step: a one-second vibration, ten times the 100 ms of vibrar. It shows the
            // gloria followed by the salveRainha text, replaces the mystery title and image with
            // fixed ones, and hides the number line.
            av53.setVisibility(View.VISIBLE);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
            textViewOracoes.setText(gloria + salveRainha);
            imgcontemplacao.setImageResource(R.drawable.salverainha);
            textViewMisterioNome.setText("S A L V E    R A I N H A");
            textViewMisterioNum.setVisibility(View.INVISIBLE);
        } else if (prox == 62) { //Limpa os campos e reseta para um novo Terço.
            // Setting prox to 0 means the next press lands on step 1. contasdown has no branch for
            // 62 and never sees it, since the counter does not stay there.
            prox = 0;
            textViewMisterioNum.setVisibility(View.VISIBLE);
            textViewMisterioNum.setVisibility(View.VISIBLE);
            numMisterio = 1;
            // The bar reads 5 since step 50, because contasdown never moves it. So setProgress(1)
            // fires the listener, which sets numMisterio to 1 and calls locMisterio, restoring the
            // first mystery's title and image while the image is hidden below.
            seekMisterios.setProgress(1);
            numMisterio = 1;
            // The number line is rewritten directly because step 61 hid it and the lines above
            // show it again.
            textViewMisterioNum.setText(Math.round(numMisterio) + "º Mistério " + Misterio);
            imgcontemplacao.setVisibility(View.INVISIBLE);
            textViewContemple.setVisibility(View.INVISIBLE);
            textViewCreio.setVisibility(View.INVISIBLE);
            // Every pn and av marker is hidden again, along with the creio marker and the
            // contemplation views. The prayer view keeps the closing text until step 1 sets the
            // creio.
            pn1.setVisibility(View.INVISIBLE);
            pn2.setVisibility(View.INVISIBLE);
            pn3.setVisibility(View.INVISIBLE);
            pn4.setVisibility(View.INVISIBLE);
            pn5.setVisibility(View.INVISIBLE);
            pn6.setVisibility(View.INVISIBLE);
            av1.setVisibility(View.INVISIBLE);
            av14.setVisibility(View.INVISIBLE);
            av27.setVisibility(View.INVISIBLE);
            av40.setVisibility(View.INVISIBLE);

            av2.setVisibility(View.INVISIBLE);
            av15.setVisibility(View.INVISIBLE);
            av28.setVisibility(View.INVISIBLE);
            av41.setVisibility(View.INVISIBLE);

            av3.setVisibility(View.INVISIBLE);
            av16.setVisibility(View.INVISIBLE);
            av29.setVisibility(View.INVISIBLE);
            av42.setVisibility(View.INVISIBLE);

            av4.setVisibility(View.INVISIBLE);
            av17.setVisibility(View.INVISIBLE);
            av30.setVisibility(View.INVISIBLE);
            av43.setVisibility(View.INVISIBLE);

            av5.setVisibility(View.INVISIBLE);
            av18.setVisibility(View.INVISIBLE);
            av31.setVisibility(View.INVISIBLE);
            av44.setVisibility(View.INVISIBLE);

            av6.setVisibility(View.INVISIBLE);
            av19.setVisibility(View.INVISIBLE);
            av32.setVisibility(View.INVISIBLE);
            av45.setVisibility(View.INVISIBLE);

            av7.setVisibility(View.INVISIBLE);
            av20.setVisibility(View.INVISIBLE);
            av33.setVisibility(View.INVISIBLE);
            av46.setVisibility(View.INVISIBLE);

            av8.setVisibility(View.INVISIBLE);
            av21.setVisibility(View.INVISIBLE);
            av34.setVisibility(View.INVISIBLE);
            av47.setVisibility(View.INVISIBLE);

            av9.setVisibility(View.INVISIBLE);
            av22.setVisibility(View.INVISIBLE);
            av35.setVisibility(View.INVISIBLE);
            av48.setVisibility(View.INVISIBLE);

            av10.setVisibility(View.INVISIBLE);
            av23.setVisibility(View.INVISIBLE);
            av36.setVisibility(View.INVISIBLE);
            av49.setVisibility(View.INVISIBLE);

            av11.setVisibility(View.INVISIBLE);
            av24.setVisibility(View.INVISIBLE);
            av37.setVisibility(View.INVISIBLE);
            av50.setVisibility(View.INVISIBLE);

            av12.setVisibility(View.INVISIBLE);
            av25.setVisibility(View.INVISIBLE);
            av38.setVisibility(View.INVISIBLE);
            av51.setVisibility(View.INVISIBLE);

            av13.setVisibility(View.INVISIBLE);
            av26.setVisibility(View.INVISIBLE);
            av39.setVisibility(View.INVISIBLE);
            av52.setVisibility(View.INVISIBLE);
            av53.setVisibility(View.INVISIBLE);
        }
    }

    //Método de recuo de acordo com a ordem de término do Terço, bastando repetir as ações ao contrário dos mensagens dos botões.
    public void contasdown(){
        // Each branch undoes the current step before lowering prox, so each press moves back one
        // step, and at 0 no branch matches. Each branch hides the marker that contas revealed for
        // the same step. Where the earlier step showed a different prayer, it puts that text back.
        // The SeekBar is never changed here, only numMisterio.
        if (prox == 1) {
            textViewCreio.setVisibility(View.INVISIBLE);
            prox--;
            // oracoes refreshes the prayer fields as the counter returns to 0.
            oracoes();
        } else if (prox == 2) {
            pn1.setVisibility(View.INVISIBLE);
            prox--;
            // Step 1 shows the creio text, so it is restored here.
            textViewOracoes.setText(creio);
        } else if (prox == 3) {
            av1.setVisibility(View.INVISIBLE);
            prox--;
            // Step 2 showed paiNosso alone, as set by vibrar's first branch.
            textViewOracoes.setText(paiNosso);
        } else if (prox == 4) {
            av2.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 5) {
            av3.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 6) {
            // This hides the contemplation label and image revealed at step 6. numMisterio is
            // untouched, so they come back with the same title on the next step 6.
            textViewContemple.setVisibility(View.INVISIBLE);
            imgcontemplacao.setVisibility(View.INVISIBLE);
            pn2.setVisibility(View.INVISIBLE);
            prox--;
            // Step 5 is an av bead, so its text comes back.
            textViewOracoes.setText(aveMaria);
        } else if (prox == 7) {
            av4.setVisibility(View.INVISIBLE);
            prox--;
            // Step 6 showed gloria, anunciar and paiNosso through vibrar, so that same
            // concatenation is restored. Steps 18, 29, 40 and 51 do the same for the later pn
            // steps.
            textViewOracoes.setText(gloria + anunciar + paiNosso);
        } else if (prox == 8) {
            av5.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 9) {
            av6.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 10) {
            av7.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 11) {
            av8.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 12) {
            av9.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 13) {
            av10.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 14) {
            av11.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 15) {
            av12.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 16) {
            av13.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 17) {
            // Going back across a mystery boundary restores the previous mystery's number, name
            // and image before the Pai Nosso marker is hidden; steps 28, 39 and 50 follow the
            // same rule.
            numMisterio = 1;
            locMisterio();
            pn3.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        } else if (prox == 18) {
            av14.setVisibility(View.INVISIBLE);
            prox--;
            // Step 17 showed vibrar's concatenated text, so it is restored while av14 is hidden.
            textViewOracoes.setText(gloria + anunciar + paiNosso);
        } else if (prox == 19) {
            av15.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 20) {
            av16.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 21) {
            av17.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 22) {
            av18.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 23) {
            av19.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 24) {
            av20.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 25) {
            av21.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 26) {
            av22.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 27) {
            av23.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 28) {
            numMisterio = 2;
            locMisterio();
            pn4.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        } else if (prox == 29) {
            av24.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria + anunciar + paiNosso);
        } else if (prox == 30) {
            av25.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 31) {
            av26.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 32) {
            av27.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 33) {
            av28.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 34) {
            av29.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 35) {
            av30.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 36) {
            av31.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 37) {
            av32.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 38) {
            av33.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 39) {
            numMisterio = 3;
            locMisterio();
            pn5.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        } else if (prox == 40) {
            av34.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria + anunciar + paiNosso);
        } else if (prox == 41) {
            av35.setVisibility(View.INVISIBLE);
            prox--;
        }  else if (prox == 42) {
            av36.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 43) {
            av37.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 44) {
            av38.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 45) {
            av39.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 46) {
            av40.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 47) {
            av41.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 48) {
            av42.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 49) {
            av43.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 50) {
            numMisterio = 4;
            locMisterio();
            pn6.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(aveMaria);
        } else if (prox == 51) {
            av44.setVisibility(View.INVISIBLE);
            prox--;
            textViewOracoes.setText(gloria + anunciar + paiNosso);
        } else if (prox == 52) {
            av45.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 53) {
            av46.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 54) {
            av47.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 55) {
            av48.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 56) {
            av49.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 57) {
            av50.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 58) {
            av51.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 59) {
            av52.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 60) {
            av53.setVisibility(View.INVISIBLE);
            prox--;
        } else if (prox == 61) {
            // Leaving the closing step restores mystery 5. locMisterio also makes the number line
            // visible again and replaces the closing title and image with the fifth mystery's.
            numMisterio=5;
            textViewOracoes.setText(aveMaria);
            prox--;
            locMisterio();
        }
    }

    //Método de vibração ao final de cada mensagem
    public void vibrar() {
        // Each call gives a 100 ms buzz and sets the pn text. On step 2 that is paiNosso alone;
        // otherwise gloria, anunciar and paiNosso are joined with no separator. Because it reads
        // prox, contas must have raised the counter first, or step 2 would get the wrong text.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
        if (prox==2) {
            oracaoType = "pai1";
            textViewOracoes.setText(paiNosso);
        } else {
            textViewOracoes.setText(gloria + anunciar + paiNosso);
            oracaoType = "pai";
        }
    }

    //Mensagem das orações colocando um if para retornar caso o usuário as escolha ou não
    public void oracoes() {
        // With the switch on, every field is reloaded from string resources and the prayer view is
        // set according to oracaoType. A type with no branch, such as "pai1", leaves the view's
        // text as it was.
        if (checkSwitchOracoes == "on") {
            aveMaria = getString(R.string.aveMaria);
            creio = getString(R.string.creio);
            paiNosso = getString(R.string.paiNosso);
            gloria = getString(R.string.gloria);
            salveRainha = getString(R.string.salveRainha);
            anunciar = getString(R.string.anunciar);

            if (oracaoType == "creio") {
                textViewOracoes.setText(creio);
            } else if (oracaoType == "pai") {
                textViewOracoes.setText(paiNosso);
            } else if (oracaoType == "ave") {
                textViewOracoes.setText(aveMaria);
            }
        } else {
            // With the switch off the prayer view is hidden, and these fields are filled with the
            // creio resource and an empty gloria. The on branch reloads all of them from their own
            // resources when the switch is turned on again.
            aveMaria = getString(R.string.creio);
            creio = getString(R.string.creio);
            paiNosso = getString(R.string.creio);
            gloria = "";
            salveRainha = getString(R.string.creio);
            textViewOracoes.setText(paiNosso);
        }
    }

    //Método que carrega o Mistério rezado de acordo com o dia da semana e número do mistério
    public void locMisterio(){
        // This always shows and rewrites the number line, which is how the line hidden at step 61
        // reappears after contasdown. The title and image come from the weekday group and
        // numMisterio. Pairs outside those cases, such as numMisterio 0, keep the previous title
        // and image.
        textViewMisterioNum.setVisibility(View.VISIBLE);
        textViewMisterioNum.setText(Math.round(numMisterio) + "º Mistério " + Misterio);
        // Sunday and Wednesday share the Glorioso titles, matching the group chosen in onCreate.
        // For example, diaSem 4 with numMisterio 3 picks the third title of this group.
        if ((diaSem == 1 && numMisterio==1) || (diaSem == 4 && numMisterio==1)) {
            textViewMisterioNome.setText("A Ressurreição do Senhor Jesus");
            imgcontemplacao.setImageResource(R.drawable.ressurreicao);
        } else if ((diaSem == 1 && numMisterio==2) || (diaSem == 4 && numMisterio==2)) {
            textViewMisterioNome.setText("A Assenção do Senhor Jesus ao Céu");
            imgcontemplacao.setImageResource(R.drawable.assencao);
        } else if ((diaSem == 1 && numMisterio==3) || (diaSem == 4 && numMisterio==3)) {
            textViewMisterioNome.setText("A Vinda do Espírito Santo");
            imgcontemplacao.setImageResource(R.drawable.vindadoespirito);
        } else if ((diaSem == 1 && numMisterio==4) || (diaSem == 4 && numMisterio==4)) {
            textViewMisterioNome.setText("A Assunção de Nossa Senhora ao Céu");
            imgcontemplacao.setImageResource(R.drawable.assuncao);
        } else if ((diaSem == 1 && numMisterio==5) || (diaSem == 4 && numMisterio==5)) {
            textViewMisterioNome.setText("A Coroação de Nossa Senhora como Rainha do Céu e da Terra");
            imgcontemplacao.setImageResource(R.drawable.coroacaomaria);
        } else if ((diaSem == 2 && numMisterio==1) || (diaSem == 7 && numMisterio==1)) {
            // Monday and Saturday share this group, one title per mystery 1 to 5.
            textViewMisterioNome.setText("O Anúncio do Anjo Gabriel à Nossa Senhora");
            imgcontemplacao.setImageResource(R.drawable.anunciogabriel);
        } else if ((diaSem == 2 && numMisterio==2) || (diaSem == 7 && numMisterio==2)) {
            textViewMisterioNome.setText("A visita de Nossa Senhora à sua prima Santa Isabel");
            imgcontemplacao.setImageResource(R.drawable.visitaisabel);
        } else if ((diaSem == 2 && numMisterio==3) || (diaSem == 7 && numMisterio==3)) {
            textViewMisterioNome.setText("O Nascimento do Menino Jesus");
            imgcontemplacao.setImageResource(R.drawable.nascimentojesus);
        } else if ((diaSem == 2 && numMisterio==4) || (diaSem == 7 && numMisterio==4)) {
            textViewMisterioNome.setText("A apresentação do Menino Jesus no Templo e a purificação de Nossa Senhora");
            imgcontemplacao.setImageResource(R.drawable.apresentacaodejesus);
        } else if ((diaSem == 2 && numMisterio==5) || (diaSem == 7 && numMisterio==5)) {
            textViewMisterioNome.setText("A perda e o encontro do Menino Jesus no Templo");
            imgcontemplacao.setImageResource(R.drawable.perdaencontrojesus);
        } else if ((diaSem == 3 && numMisterio==1) || (diaSem == 6 && numMisterio==1)) {
            // Tuesday and Friday share this group.
            textViewMisterioNome.setText("A agonia do Senhor Jesus no Horto das Oliveiras");
            imgcontemplacao.setImageResource(R.drawable.hortodasoliveiras);
        } else if ((diaSem == 3 && numMisterio==2) || (diaSem == 6 && numMisterio==2)) {
            textViewMisterioNome.setText("A flagelação do Senhor Jesus atado à uma coluna");
            imgcontemplacao.setImageResource(R.drawable.flagelacao);
        } else if ((diaSem == 3 && numMisterio==3) || (diaSem == 6 && numMisterio==3)) {
            textViewMisterioNome.setText("O Senhor Jesus coroado de espinhos");
            imgcontemplacao.setImageResource(R.drawable.coroadoespinho);
        } else if ((diaSem == 3 && numMisterio==4) || (diaSem == 6 && numMisterio==4)) {
            textViewMisterioNome.setText("O Senhor Jesus carregando a cruz até o Monte Calvário");
            imgcontemplacao.setImageResource(R.drawable.carregandocruz);
        } else if ((diaSem == 3 && numMisterio==5) || (diaSem == 6 && numMisterio==5)) {
            textViewMisterioNome.setText("A crucifixão e a morte do Senhor Jesus na Cruz");
            imgcontemplacao.setImageResource(R.drawable.crucificacao);
        } else if (diaSem == 5 && numMisterio==1) {
            // Thursday alone uses this group, matching its Luminoso name in onCreate.
            textViewMisterioNome.setText("O Batismo do Senhor Jesus nas águas do Rio Jordão");
            imgcontemplacao.setImageResource(R.drawable.batismodosenhor);
        } else if (diaSem == 5 && numMisterio==2) {
            textViewMisterioNome.setText("O primeiro milagre público de Jesus ocorrido nas Bodas de Canã");
            imgcontemplacao.setImageResource(R.drawable.bodascana);
        } else if (diaSem == 5 && numMisterio==3) {
            textViewMisterioNome.setText("O Senhor Jesus anunciando a Boa Nova do Reino ao povo");
            imgcontemplacao.setImageResource(R.drawable.anuncioboanova);
        } else if (diaSem == 5 && numMisterio==4) {
            textViewMisterioNome.setText("A Transfiguração do Senhor Jesus no Monte Tabor");
            imgcontemplacao.setImageResource(R.drawable.transfiguracao);
        } else if (diaSem == 5 && numMisterio==5) {
            textViewMisterioNome.setText("A Instituição da Sagrada Eucaristia");
            imgcontemplacao.setImageResource(R.drawable.instituicaoeucaristia);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the menuSair item pops the fragment back stack. Returning false for every item
        // reports the selection as not consumed.
        if (menuItem.getItemId() == R.id.menuSair) {
            getFragmentManager().popBackStack();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, if MainActivity's static SAIR field is "NAO", the title
        // is written to the static toolbar held by MainActivity.
        super.onDestroy();
        if (MainActivity.SAIR == "NAO"){
            MainActivity.toolbar.setTitle("Práticas Espirituais");
        }
    }
}
