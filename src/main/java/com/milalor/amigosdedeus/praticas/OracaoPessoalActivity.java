/*
 * Shows a fixed Portuguese article on personal prayer inside a WebView, with a spinner while pages
 * load. onCreate builds the whole page as one HTML string and hands it to the WebView. A
 * WebViewClient then shows and hides the progress bar around each page load and keeps followed
 * links inside the same view. Back-key and action-bar handling both read the WebView assigned in
 * onCreate, so they rely on onCreate having run first.
 */
package com.milalor.amigosdedeus.praticas;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * Single screen with no state beyond its two views. The article text lives only in the string
 * built in onCreate, so changing the content means editing those literals.
 */
public class OracaoPessoalActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate and then read by onKeyDown and onOptionsItemSelected. Its history,
     * filled as links are followed, decides whether the back key steps back or closes the screen.
     */
    private WebView webView;
    /**
     * Kept as a field so the anonymous WebViewClient in onCreate can reach it from its callbacks,
     * which run after onCreate has returned.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the layout of another screen. It must contain views with the ids progressBar and
        // webView; if either is missing, findViewById returns null and the later calls on that
        // view throw a NullPointerException.
        setContentView(R.layout.activity_canto_liturgico);
       this.setTitle("Oração Pessoal");
        // getSupportActionBar returns null when the theme has no action bar, so this line assumes
        // the theme supplies one. The up arrow enabled here is delivered to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Applies to every page shown in this view, including pages reached through links, because
        // shouldOverrideUrlLoading below keeps those navigations in this same WebView.
        webSettings.setJavaScriptEnabled(true);
        // Turns off zoom, so the reader cannot pinch-zoom. Text size comes only from the WebView
        // defaults and the inline styles.
        webSettings.setSupportZoom(false);

        // The page is built by repeated concatenation in display order: header image, title,
        // sections 1 and 2, a second image, then sections 3 to 5. Styling is inline on each
        // element because the page loads no stylesheet.
        String data = "<html><body>";
        // The image is fetched over the network when the page renders. Without a connection only
        // the picture is missing and the text still shows. The inline CSS fixes it at 280 by 150
        // pixels, and display block with auto side margins centres it.
        data += "<img src=\"https://institutohesed.org.br/wp-content/uploads/2018/03/Alimento-da-Alma-300x200.jpg\" style=\"border: 5px solid green; margin-left: auto; margin-right: auto; display: block;height: 150px; width: 280px;\"/>";
        data+="<h2 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\"> ORAÇÃO PESSOAL </h2>";
        // Section headings repeat the same inline centre-and-green style, so changing the look of
        // one heading does not change the others.
        data+="<h3 id=\"h3\"style=\"text-align: center;color: green;\">1. SEGUNDO A BÍBLIA O QUE DEUS NOS FALA SOBRE A ORAÇÃO? </h3>";
        // Inside HTML the Java newline escapes are just whitespace and render as spaces. Only the
        // br tags start new lines, and each double br leaves a blank line between paragraphs
        // within this one p element.
        data+="<p style=\"text-align: justify;color: black;\">\"Na perspectiva do Antigo Testamento, segundo o Catecismo da Igreja, a\n" +
                "oração é vista, nas primeiras passagens bíblicas, como um modo concreto e bonito de\n" +
                "relacionamento com Deus que se mostra mediante a apresentação de oferendas a Deus, ou pela\n" +
                "invocação do nome de Deus, ou ainda como uma caminhada com Deus.<br><br> À luz dos relatos bíblicos, que nos narram diversas experiências espirituais dos grandes homens de Deus,\n" +
                "encontraremos várias noções que nos levam a entender o que seja a oração. No chamamento de\n" +
                "Abraão e na sua resposta a Deus, a oração se expressa como uma escuta atenta e silenciosa do\n" +
                "coração à voz de Deus e como uma resposta concreta na obediência a Ele, (obediência significa\n" +
                "em latim, ouvir com atenção), buscando realizar a vontade de Deus, por meio de ações\n" +
                "concretas, e que por sua vez requer como fundamento único o dom da fé na fidelidade de Deus.\n" +
                "“A oração restaura o homem a semelhança de Deus e o faz participar do poder do amor de Deus\n" +
                "que salva a multidão”.<br><br>Na experiência de Jacó a oração pode ser definida como o combate da fé\n" +
                "e como a vitória da perseverança. Na profunda experiência de Moisés a oração revela sua\n" +
                "dimensão de intercessão, de diálogo com Deus, que por primeiro vem ao seu encontro,\n" +
                "revelando sua mais bela face, a da contemplação, pois Moisés falava com Deus face a face.\n" +
                "Neste âmbito a oração se apresenta como um encontro íntimo com Deus.<br><br>Por sua vez em Davi a\n" +
                "oração adquire um rosto novo, de louvor e ação de graças, expressando sua adesão fiel, sua\n" +
                "confiança e alegria no Senhor. Já na experiência espiritual dos Profetas a oração é revelada\n" +
                "como uma escuta e fidelidade a Palavra de Deus, que impulsiona as específicas missões de falar\n" +
                "em nome de Deus.<br><br>E os salmos são a própria Palavra de Deus que se faz oração, pessoal e\n" +
                "comunitária, ensinando-nos a orar sempre, em todas as circunstâncias da vida, se caracterizando\n" +
                "pela simplicidade e espontaneidade num contínuo desejo de Deus, aqui a oração reflete a\n" +
                "vivência da fé nos diversos acontecimentos da nossa vida.<br><br>\n" +
                "Na perspectiva do Novo Testamento, com a manifestação do Filho de Deus, a\n" +
                "oração encontra sua plena revelação em Jesus, que reza com seu coração humano, sendo um\n" +
                "coração de Filho. Desse modo a oração possui uma novidade: a oração se manifesta como\n" +
                "oração filial, como um encontro com o Pai.<br><br>Jesus sendo um homem de oração nos mostra toda a\n" +
                "força da oração, e sua importância na vida humana e nos seus momentos decisivos\n" +
                "configurando-se segundo o testemunho de Jesus: como uma entrega humilde e confiante a\n" +
                "vontade amorosa do Pai, como uma adesão amorosa do coração ao mistério da vontade do Pai,\n" +
                "como uma ação de graças, que deve vir por primeiro.<br><br>\n" +
                "Nos Evangelhos Jesus deixa seu ensinamento sobre a oração, que deve ser\n" +
                "assim compreendida: como um encontro filial com o Pai, movido pelo Espírito Santo, que nasce\n" +
                "de um coração humilde e reconciliado com todos, fruto de uma fé viva, e em constante\n" +
                "vigilância.<br><br>A oração, em sua própria essência, requer algumas propriedades: primeiro a\n" +
                "persistência; depois a paciência e por fim a humildade. A grande novidade que Jesus nos traz,\n" +
                "mediante a sua encarnação, é esta: a oração dos discípulos deve ser feita, “em seu Nome”, pois\n" +
                "Ele é o caminho, a verdade e a vida, nosso Intercessor diante do Pai.<br><br>E por fim no Magnificat\n" +
                "aprendemos de Maria qual a finalidade última da oração cristã: a união com Deus, nossa\n" +
                "comunhão com Ele, “ser todo dele porque Ele é todo nosso”.";
        // Second numbered heading, with the same centred green style as section 1.
        data+="<h3 id=\"h3\"style=\"text-align: center;color: green;\">2. COMO SE PREPARAR PARA A ORAÇÃO? </h3>";
        // Short lead-in paragraph whose single trailing br separates it from the numbered list
        // that follows.
        data+="<p style=\"text-align: justify;color: black;\">Para uma boa oração necessitamos estar atentos para algumas condições\n" +
                "prévias que nos ajudam a viver a oração como uma experiência de encontro com Deus, ou seja,\n" +
                "para uma oração profunda e verdadeira necessitamos de uma preparação, que servirá de apoio e\n" +
                "ajuda para que a oração flua em intimidade e profundidade.<br>";
        // The ol element numbers its nine items itself, starting at 1, so adding or removing an li
        // renumbers the rest with no edits. The br after each item except the last adds vertical
        // space between items.
        data+="<ol style=\"text-align: justify;color: black;\">" +
                        "<li><b>Disposição interior:</b> vai-se para a oração não apenas para cumprir um dever ou para encarar\n" +
                        "algo difícil ou inútil, mas para dialogar com o Pai, para um encontro de amor, procurando\n" +
                        "ouvir o Espírito Santo e aprender com Ele; por isso a primeira exigência é entrar num clima\n" +
                        "de oração, com um coração que tenha desejo de Deus e de sua Palavra.</li><br>" +
                "<li><b>Escolher um bom lugar</b>, onde possa rezar melhor, que ajude a viver o clima de oração:\n" +
                "assim como Jesus se retirava para lugares específicos como o deserto, a montanha, também\n" +
                "nós precisamos ficar a sós com Deus, e o lugar deve ser propício para isso.</li><br>" +
                "<li><b>Tempo:</b> É indispensável se preparar para a oração definindo um horário do dia que seja\n" +
                "mais favorável a sua oração, fixando um tempo determinado para isso, e procurando ser fiel\n" +
                "a Ele, pois Jesus se levantava de madrugada para rezar, e passava mesmo a noite inteira em\n" +
                "oração ( Lc 6, 12; Mc 1, 35 ).</li><br>" +
                "<li><b>Posição do corpo:</b> Encontrar a uma boa posição física, o que não significa a mais cômoda,\n" +
                "que facilite a concentração e possibilite que a oração flua com naturalidade, evitando assim\n" +
                "que se perca o foco e o ritmo da oração.</li><br>" +
                "<li><b>Serenidade Interior:</b> Quando se está agitado emocionalmente e com um coração inquieto e\n" +
                "perturbado a oração encontrará maior dificuldade de acontecer com fluidez e profundidade,\n" +
                "por isso se requer dispor o coração na paz, acalmar as paixões, esvaziar-se das preocupações\n" +
                "da vida, entregando-se pela fé ao Senhor Jesus e clamando a graça do Espírito Santo para o\n" +
                "apaziguamento do coração. </li><br>" +
                "<li><b>Silêncio Exterior:</b> Em meio a tanto barulho, que muitas vezes independe de nossa vontade,\n" +
                "sendo externo a nós, requer uma capacidade interior de desligar-se, evitando prestar atenção\n" +
                "ao barulho, não se incomodando com ele, mudando o foco de sua atenção para o que se está\n" +
                "disposto a vivenciar naquele momento da oração, como nos diz frei Clodovis : o ruído já não\n" +
                "mais incomoda por dentro, embora persista por fora. </li><br>" +
                "<li><b>Silêncio Interior:</b> Aqui se deve buscar o recolhimento, como encontro consigo mesmo,\n" +
                "visando voltar-se para si mesmo, livrando-se do que possa tirar o foco do diálogo com Deus,\n" +
                "não mais daquilo que é exterior, mas agora das agitações interiores. “Pois como Deus poderá\n" +
                "preencher seu coração com sua presença, se você está entulhado de tantas coisas”. Só uma\n" +
                "mente recolhida e tranqüila dialoga com Deus, assim é preciso esvaziar a cabeça,\n" +
                "tranqüilizar o coração, focar-se em Deus. </li><br>" +
                "<li><b>Dar-se conta do valor e da importância da Oração:</b> Eis um princípio básico para começar\n" +
                "e perseverar na oração, reconhecendo que isto é fundamental para minha vida, assim como o\n" +
                "ar que eu respiro. Não se faz aquilo que não se julga importante. Por isso devo antes de tudo\n" +
                "tomar consciência daquilo que vou fazer quando estou a orar: vou realizar para um encontro\n" +
                "de fé com o Pai, que me atrai ao seu amor, mesmo quando eu não venho a sentir esse amor,\n" +
                "mas poderei perceber que isso é verdade; e que o mais importante é: unir-me a Deus, pois\n" +
                "esta é a finalidade da oração, independente se sinto sua presença ou não. </li><br>" +
                "<li><b>Pedir a presença do Espírito Santo:</b> Esta exigência é peculiar a longa tradição da Igreja,\n" +
                "uma vez que o Espírito é o doce hóspede da alma e o nosso Mestre Interior, somente sob sua\n" +
                "moção podemos viver bem nossa oração pessoal, sendo por ele iluminado neste desejo de\n" +
                "profunda união com nosso Salvador e Senhor Jesus Cristo. </li>" +
                "</ol>";
        // Second remote image, with the same fixed size, border and centring as the header image,
        // placed between sections 2 and 3.
        data += "<img src=\"https://eusemfronteiras.com.br/wp-content/uploads/2018/07/91738324_m.jpg\" style=\"border: 5px solid green; margin-left: auto; margin-right: auto; display: block;height: 150px; width: 280px;\"/>";
        // From here on, headings add the yellow text shadow also used on the title, unlike the
        // headings of sections 1 and 2.
        data+="<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">3. QUAIS OS BENEFÍCIOS E EFEITOS DA ORAÇÃO? <br></h3>";
        // As in section 1, the line breaks seen on screen come only from the double br tags, not
        // from the newlines in the Java literals.
        data+="<p style=\"text-align: justify;color: black;\">A oração pessoal possibilita aquele que reza com fé e com perseverança, pois\n" +
                "neste assunto não há imediatismo nem mágicas, e para tanto requer persistência e fidelidade,\n" +
                "angariar no âmbito humano, como nos ensina frei Clodovis, quem reza e medita adquire uma\n" +
                "identidade mais sólida.<br><br>Ganha em auto-realização, vê mais sentido nas coisas, percebe mais\n" +
                "encanto em seu mundo, sente-se mais cheio de serenidade, equilíbrio e felicidade interior, cresce\n" +
                "sua sensibilidade aos valores profundos da vida, e mais ainda, a oração ajuda a recuperar a\n" +
                "saúde, protege contra a perda da harmonia interior, propiciando autocontrole e serenidade do\n" +
                "coração, e permite enfrentar os problemas da vida com melhores chances de sucesso.<br><br>\n" +
                "Por sua vez no âmbito espiritual a oração gera uma confiança filial em Deus,\n" +
                "de quem tudo recebemos, nos impulsiona a uma fé mais viva, ao mesmo tempo que dela\n" +
                "procede, fortalece nossa vontade na busca pela santidade de vida, nos leva a uma experiência\n" +
                "mais profunda do amor de Deus, faz iniciar em nós um processo contínuo de cura interior, assim\n" +
                "como vai sedimentando em nosso coração as virtudes cristãs, e opera a libertação interior dos\n" +
                "vícios e de seu enraizamento em nossas estruturas humanas.<br><br>Uma vez que não podemos dizer\n" +
                "Jesus é o Senhor senão pela moção do Espírito Santo, como nos ensina o Catecismo: “cada vez\n" +
                "que começamos a orar a Jesus é o Espírito Santo que, por sua graça preveniente, nos atrai ao\n" +
                "caminho da oração”, assim sendo, o Espírito Santo é o nosso Mestre interior que move nossa\n" +
                "oração, que derramado aumenta em nós os seus dons.<br><br>E desejamos acrescentar o fruto por\n" +
                "excelência da oração cristã que nos faz experienciar a graça da salvação que Jesus veio trazer a\n" +
                "todos os que nEle crer, pois quem nele crê possui a vida eterna. <br><br>";
        // The br inside the heading adds extra space below the heading text before the paragraph
        // starts.
        data+="<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">4. QUAIS OS PREJUÍZOS QUANDO NÃO SE TEM A ORAÇÃO PESSOAL? <br></h3>";
        data+="<p style=\"text-align: justify;color: black;\"><p style=\"text-align: justify;color: black;\">Por conseguinte aquele que não reza se priva de todos esses benefícios\n" +
                "espirituais e humanos. Uma vez que a oração nos leva a um encontro com Deus e consigo\n" +
                "mesmo, quem não encontra a Deus também acaba por perder a si mesmo.<br><br>A falta de oração\n" +
                "deixa o coração fragilizado diante das angústias e problemas da vida. No livro de Jó temos um\n" +
                "testemunho de como a oração é fonte de fortaleza da alma e de firmeza da fé diante das diversas\n" +
                "tragédias que podem acontecer nesta vida.<br><br>Sem a oração o homem perde o sentido maior desta\n" +
                "vida, e de sua transcendência na direção de Deus. Uma vez que orar é sempre possível, aquele\n" +
                "que não reza perde a oportunidade de direcionar sua vida e os acontecimentos a sua volta,\n" +
                "mesmo os mais trágicos, para Deus e nEle viver a dimensão da aceitação, mesmo quando não é\n" +
                "possível compreende-los.<br><br>A falta de oração enfraquece a alma humana, e a pessoa que deixa de\n" +
                "rezar se torna mais sujeita a perder o auto-domínio de si mesmo e de seus impulsos, assim quem\n" +
                "não ora se torna mais propenso ao pecado. É muito clara a exortação do Catecismo nº. 2774: “Se\n" +
                "não nos deixarmos levar pelo Espírito, cairemos de novo na escravidão do pecado”.<br><br>Aquele que\n" +
                "não possui uma vida de oração pessoal certamente se torna mais aberto às seduções desse\n" +
                "mundo e às tentações do mal. Como nos diz Santo Afonso Maria de Ligório: “Quem reza\n" +
                "certamente se salva; quem não reza certamente se condena”.<br><br>E São João Crisóstomo nos ensina\n" +
                "algo similar: “É impossível que caia em pecado o homem que reza”, o que equivale a dizer que\n" +
                "quem não reza facilmente acabará pecando. <br><br>";
        // Last section heading. Its paragraph, like the others, ends with a double br that leaves
        // space before the end of the page.
        data+="<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">5. COMO DEVE SER A ORAÇÃO PESSOAL? <br></h3>";
        data+="<p style=\"text-align: justify;color: black;\">A oração pessoal deve antes de tudo ser pessoal, onde cada pessoa encontrará\n" +
                "seu próprio caminho na oração sendo guiado pelo Espírito Santo e norteado pelos ensinamentos\n" +
                "profundos que a Igreja nos deixou em sua riquíssima Tradição, a partir das diversas experiências\n" +
                "dos grandes santos e santas da Igreja.<br><br>Cada um deve encontrar seu método de Oração Pessoal, e\n" +
                "a forma de oração pelo qual vai se identificando, passando pela Oração Vocal, de louvor e de\n" +
                "intercessão, adentrando nos esquemas místicos da meditação e da contemplação, como oração\n" +
                "mental, e perpassando pela Lectio Divina, leitura orante da Bíblia, ou pela Oração dos Salmos,\n" +
                "Liturgia das Horas, ou ainda pela Oração do Santo Terço, como devoção mariana, ou passando\n" +
                "pela invocação do nome de Jesus, mediante diversas jaculatórias, sendo que todas elas devem\n" +
                "convergir para o sentido último de nossa vida: a adoração.<br><br>\n" +
                "O importante é encontrar-se naquela forma de oração que mais o identifica\n" +
                "com sua realidade existencial e com seus desejos espirituais de encontro com Deus; assim como\n" +
                "deve se priorizar antes de tudo a fidelidade à oração pessoal, na busca da união com Deus, e não\n" +
                "simplesmente de sentir a Deus, pois sentir Deus não depende de nós, isto é graça, dom gratuito,\n" +
                "que Deus concede a quem quiser e quando desejar, mas o buscar a Deus, isso depende da minha\n" +
                "vontade. “Contudo o sentir Deus não é ainda o principal na vida espiritual.<br><br>O principal está em\n" +
                "querer a Deus por si mesmo. Pois o sentir Deus não está sempre ao nosso alcance, enquanto o\n" +
                "querer Deus sim”, nos alerta frei Clodovis.<br><br>\n" +
                "A oração pessoal deve concretizar o pedido de Jesus: “Orai sem cessar”, em\n" +
                "todas as circunstâncias da vida, o que equivale a dizer que todas as circunstâncias, todos os\n" +
                "acontecimentos são meios pelos quais podemos fazê-los oração, aqui vida e oração se\n" +
                "encontram, ambas se cruzam, a vida se faz oração, e oração se faz nossa vida.<br><br>Adorar a Deus em espírito e em verdade, este é o ideal proposto por Jesus. Comentando esta passagem Monsenhor\n" +
                "Jonas Abib ensinava que esta adoração a Deus dever ser feita no Espírito, que clama em nós\n" +
                "Abba Pai, e em verdade, na verdade de nossa vida, com tudo aquilo que estamos passando em\n" +
                "nossa realidade existencial e espiritual, do contrário nossa oração corre o risco de ser mentirosa.<br><br>\n" +
                "A oração pessoal deve ser fruto do nosso amor a Deus, pois onde o não há\n" +
                "amor tudo se torna insignificante, já nos dizia Santa Terezinha: Nada é pequeno onde o amor é\n" +
                "grande, como também deve ser expressão de um compromisso de vida, algo de fato vital para\n" +
                "nós, sem a qual a vida perde sentido, uma vez que sem esse comprometimento com Deus e\n" +
                "fidelidade perseverante à oração pessoal corremos o risco de um não progredir na fé, de\n" +
                "paralisar nosso crescimento espiritual, e assim não chegarmos à plena estatura do Cristo, como\n" +
                "meta de toda vida cristã, segundo nos propõe São Paulo. <br><br>";
        // Closes the body and html elements opened by the first literal, ending the document
        // handed to the WebView.
        data+="</script></body></html>";
        // loadDataWithBaseURL only starts the load and returns. The page events reach the client
        // set just below because they are delivered after onCreate has finished.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

        // The anonymous client keeps a reference to this activity, which is how its callbacks
        // reach the progressBar field. Replacing the client drops both the spinner handling and
        // the in-view link handling.
        webView.setWebViewClient(new WebViewClient() {

            // Runs at the start of every page load, the initial article as well as any followed
            // link, so the spinner reappears on each navigation.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Loads the requested URL in this same view and returns true, so a tapped link opens
            // here and not in an external browser. Each such load goes into the WebView history
            // that onKeyDown walks back through.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

            // Hides the spinner when a load finishes. INVISIBLE keeps the bar's layout space
            // reserved, where GONE would release it and could let the surrounding layout shift.
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Only the back key is intercepted; every other key goes to the default handling through
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {

            // After a link has been followed, back returns to the previous page in the view,
            // eventually the article. Once there is no earlier page, the next back press closes
            // the screen.
            if(webView.canGoBack()){

                webView.goBack();
            }
            else {

                finish();
            }
            // Returning true consumes the back press, so the activity's default back handling,
            // which would close the screen, does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Handles the up arrow enabled in onCreate, and any other menu item, by closing the screen.
     * Both branches call finish, so here the WebView history has no effect: unlike the back key,
     * the up arrow closes the screen even after links have been followed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(webView.canGoBack()){

            finish();
        }
        else {

            finish();
        }
        // Reports every menu selection as handled, so none of them reaches the default
        // up-navigation handling.
        return true;
    }


}
