/*
 * Picks the body of one survey pager page by its index. Page 0 lists the rating categories whose
 * page field is 1 in a scrollable column, pages 1 and 2 show the options sheet with the comment
 * and privacy callbacks, and higher indices render nothing. The LazyListState parameter drives
 * both that column and its scroll indicator.
 */
package survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meep.domain.models.survey.JourneySurvey
import app.meep.domain.models.survey.JourneySurveyCategory
import app.meep.domain.models.survey.JourneySurveyRating
import common.scrollIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

@Composable
internal fun PagerScope.SurveyPagerContent(
    page: Int,
    pagerState: LazyListState,
    isAnonymousAllowed: Boolean,
    survey: JourneySurvey,
    onCommentChange: SurveyTextUpdater,
    onPrivacyChange: SurveyFlagAction,
    onSelectionChanged: (Int, JourneySurveyCategory, JourneySurveyRating) -> Unit,
) {
    when (page) {
        0-> {
            // The index reported below is the position among these filtered categories, not in
            // survey.categoryList. For example, if only the second category has page 1, it reports
            // index 0.
            val pageCategories = survey.categoryList.filter { it.page == 1 }
            LazyColumn(
                modifier = Modifier.scrollIndicator(4.dp, null, 4.dp, 2, 0f, 1f, 150, 500, 1000, true, pagerState, false, 0, true, Color.White, Color.LightGray),
                state = pagerState,
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                itemsIndexed(pageCategories) { index, question ->
                    categoryPage(question) { q, rd ->
                        onSelectionChanged(index, q, rd)
                    }
                }
            }
        }

        1->{
            // When anonymity is not allowed, page 1 stays empty.
            if(isAnonymousAllowed){
                optionsSheet(survey.anonymousAllowed, onCommentChange, onPrivacyChange)
            }
        }

        2->{
            // Page 2 shows the same sheet with no anonymity check.
            optionsSheet(survey.anonymousAllowed, onCommentChange, onPrivacyChange)
        }

        else->{}
    }
}
