package app.data.repository.news;

import app.data.dao.NewsDao;
import app.network.api.NewsApi;

import javax.inject.Provider;

/**
 * Each call creates a new NewsRepository from the NewsApi and NewsDao, passed in that order.
 */
public final class NewsRepositoryProvider implements Provider<NewsRepository> {
    public final Provider<NewsApi> newsApiProvider;
    public final Provider<NewsDao> newsDaoProvider;

    public NewsRepositoryProvider(Provider<NewsApi> newsApiProvider, Provider<NewsDao> newsDaoProvider) {
        this.newsApiProvider = newsApiProvider;
        this.newsDaoProvider = newsDaoProvider;
    }

    @Override
    public NewsRepository get() {
        return new NewsRepository(newsApiProvider.get(), newsDaoProvider.get());
    }
}
